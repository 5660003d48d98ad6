/*
 * Connects the login screen layout to a FidoLoginViewModel through Android data binding, keeping
 * an included loading-state layout in step with it. Each of eight LiveData fields on the view
 * model owns one dirty bit, the view model reference has 0x100, and a full invalidate sets 0x200.
 * LiveData changes arrive through onFieldChange and only set bits. executeBindings later takes
 * those bits, re-reads just the affected values and pushes them into the views. Three inverse
 * listeners carry edits in the input fields back into the view model, which closes the two-way
 * loop.
 */
package com.gallatia.mobile.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.base.view.HoldImageView
import com.gallatia.mobile.ui.base.view.OnSingleClickListener
import com.gallatia.mobile.ui.login_fido.fragment.FidoLoginViewModel
import com.gallatia.mobile.ui.login_fido.fragment.LoginClickListener
import com.gallatia.mobile.utils.binding.BindingAdapters
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter

/**
 * The os array holds the 27 views that mapBindings found. Slots 0 to 12 hold the bound views and
 * the included layout, and slots 13 to 26 hold the plain views registered in sViewsWithIds. The
 * superclass takes the bound views in its own parameter order, which is not index order.
 */
open class FidoLoginFragmentBindingImpl private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    FidoLoginFragmentBinding(component, view, os[9] as AppCompatButton?, os[8] as AppCompatButton?, os[0] as ConstraintLayout?, os[5] as EditText?, os[1] as EditText?, os[3] as EditText?, os[2] as TextView?, os[15] as ImageView?, os[22] as HoldImageView?, os[6] as TextView?, os[10] as TextView?, os[26] as TextView?, os[4] as TextView?, os[7] as TextView?) {

    /**
     * Slot count 27 must match the size given to sIncludes and cover every index used in
     * sViewsWithIds and the casts below.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 27, sIncludes, sViewsWithIds) as Array<Any?>)

    // usernameInput text back into viewModel.pendingState
    @JvmField
    val firstInputListener: InverseBindingListener = InverseBindingListener {
        // Reads the current text as a String so it can be stored in a LiveData<String>.
        val text = TextViewBindingAdapter.getTextString(this.usernameInput)
        val model = this.viewModel
        if (model != null) {
            val pendingState = model.pendingState
            if (pendingState != null) {
                // Writing here triggers the observer registered on slot 4 and sets bit 0x10. The
                // next pass then calls setText on usernameInput, and
                // TextViewBindingAdapter.setText skips the call when the text is unchanged, so no
                // loop forms.
                pendingState.value = text
            }
        }
    }

    // passwordInput text back into viewModel.accountName
    @JvmField
    val secondInputListener: InverseBindingListener = InverseBindingListener {
        // Same two-way pattern as firstInputListener. Writing accountName sets bit 0x80 through
        // onFieldChange slot 7.
        val text = TextViewBindingAdapter.getTextString(this.passwordInput)
        val model = this.viewModel
        if (model != null) {
            val accountName = model.accountName
            if (accountName != null) {
                accountName.value = text
            }
        }
    }

    // pinInput text back into viewModel.accountSuffix
    @JvmField
    val thirdInputListener: InverseBindingListener = InverseBindingListener {
        // Writing accountSuffix sets bit 0x8 through slot 3. Nothing is written while viewModel is
        // null, so edits made before a model is set are not kept.
        val text = TextViewBindingAdapter.getTextString(this.pinInput)
        val model = this.viewModel
        if (model != null) {
            val accountSuffix = model.accountSuffix
            if (accountSuffix != null) {
                accountSuffix.value = text
            }
        }
    }

    // Bits 0x1-0x80: the view model's LiveData fields, 0x100: viewModel, 0x200: two-way listeners
    @JvmField
    var dirtyFlags: Long = -1

    /**
     * These views only carry ids and get no values in executeBindings. They are kept so every
     * mapped slot has a field.
     */
    private val guideline1: Guideline? = os[19] as Guideline?
    private val avatarView: ImageView? = os[18] as ImageView?
    private val passwordIconView: ImageView? = os[23] as ImageView?
    private val userIconView: ImageView? = os[20] as ImageView?
    private val buttonRow: LinearLayout? = os[25] as LinearLayout?
    private val topBarLayout: ConstraintLayout? = os[14] as ConstraintLayout?
    private val topTitleView: TextView? = os[16] as TextView?
    private val contentView: View? = os[17] as View?
    private val passwordLine: View? = os[24] as View?
    private val topView: View? = os[13] as View?
    private val userLine: View? = os[21] as View?

    @JvmField
    val loadingFrame: FrameLayout = os[11] as FrameLayout

    /**
     * Binding of the view_loading_state layout included inside loadingFrame. Its lifecycle,
     * invalidation and execution are forwarded from this binding.
     */
    @JvmField
    val loadingStateBinding: ViewLoadingStateBinding? = os[12] as ViewLoadingStateBinding?

    init {
        // Clears the tags that mapBindings used to find these views, so they do not keep binding
        // markers at runtime.
        this.loginButton.tag = null
        this.registerButton.tag = null
        this.rootLayout.tag = null
        this.usernameInput.tag = null
        this.passwordInput.tag = null
        this.pinInput.tag = null
        this.forgotPasswordView.tag = null
        this.loadingFrame.tag = null
        // Registers the included binding as a child so that it is rebound together with this one.
        setContainedBinding(this.loadingStateBinding)
        this.titleView.tag = null
        this.subtitleView.tag = null
        this.descriptionView.tag = null
        this.footerView.tag = null
        // Lets this binding be looked up from its root view.
        setRootTag(view)
        // Replaces the starting value of -1 with 0x200, so the first executeBindings pass fills
        // every view and installs the text watchers.
        invalidateAll()
    }

    /**
     * Called directly or through setVariable with id 25. Marking 0x100 forces every value branch
     * to re-read and re-register from the new model. A null model yields false and null values in
     * the views.
     */
    override fun setViewModel(viewModel: FidoLoginViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x100L
        }
        // Id 25 is the same id that setVariable accepts for viewModel.
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    /**
     * Each onChangeLiveDataIndexN maps observer slot N to dirty bit 1 shl N; here slot 3 sets 0x8.
     * Only fieldId 0, the whole-value change of a LiveData, is handled, and any other id returns
     * false without marking.
     */
    fun onChangeLiveDataIndex3(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    fun onChangeLiveDataIndex1(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Slot 0 is userLiveData, whose bit 0x1 controls loadingFrame visibility.
     */
    fun onChangeLiveDataIndex0(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    fun onChangeLiveDataIndex6(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    fun onChangeLiveDataIndex2(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    fun onChangeLiveDataIndex4(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    fun onChangeLiveDataIndex5(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * Runs on the binding's rebind pass. It reads only the view-model values whose bits are set,
     * then applies each group of view updates under the same masks.
     */
    override fun executeBindings() {
        var dirtyFlagsLocal = 0L
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0L
        }
        // Defaults below (false, null) are what the views receive when the model or a LiveData is
        // null.
        val viewModel: FidoLoginViewModel? = this.viewModel
        var dataPropertyUserLiveData: Boolean = false
        var viewModelIsUserDropDownModeGetValue: Boolean = false
        var isNotUserDropDownMode: Boolean = false
        var viewModelOnLoginAction: LoginClickListener? = null
        var viewModelBioAuthClickListener: OnSingleClickListener? = null
        var viewModelAppVersion: String? = null
        var viewModelPendingStateGetValue: String? = null
        var viewModelShowBioAuthButtonGetValue: Boolean = false
        var viewModelAccountNameGetValue: String? = null
        var viewModelErrorMessageGetValue: String? = null
        var viewModelOnLoginClick: LoginClickListener? = null
        var viewModelAccountSuffixGetValue: String? = null
        var viewModelSelectedAccountGetValue: String? = null

        // 0x3ff covers all ten bits, so any pending change enters the reading stage.
        if ((dirtyFlagsLocal and 0x3ffL) != 0L) {

            // Every branch mask includes 0x300, so a model swap or full invalidate re-reads
            // everything. For example, with flags 0x001 only userLiveData is read, but with 0x200
            // all eight LiveData slots are read.
            if ((dirtyFlagsLocal and 0x301L) != 0L) {
                var viewModelUserLiveData: LiveData<Boolean>? = null
                if (viewModel != null) {
                    // read viewModel.userLiveData
                    viewModelUserLiveData = viewModel.userLiveData
                }
                // Registering slot 0 observes the new LiveData under the lifecycle owner and drops
                // any earlier one. Passing null just unregisters the slot.
                updateLiveDataRegistration(0, viewModelUserLiveData)

                // read viewModel.userLiveData.getValue()
                dataPropertyUserLiveData = ViewDataBinding.safeUnbox(viewModelUserLiveData?.value)
            }
            // Slot 1 is errorMessage, shown in titleView.
            if ((dirtyFlagsLocal and 0x302L) != 0L) {
                var viewModelErrorMessage: LiveData<String>? = null
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.errorMessage
                }
                updateLiveDataRegistration(1, viewModelErrorMessage)

                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.getValue()
                    viewModelErrorMessageGetValue = viewModelErrorMessage.value
                }
            }
            // Slot 2 is isUserDropDownMode. Both the raw value and its negation are kept because
            // the views below use either one.
            if ((dirtyFlagsLocal and 0x304L) != 0L) {
                var viewModelIsUserDropDownMode: LiveData<Boolean>? = null
                if (viewModel != null) {
                    // read viewModel.isUserDropDownMode
                    viewModelIsUserDropDownMode = viewModel.isUserDropDownMode
                }
                updateLiveDataRegistration(2, viewModelIsUserDropDownMode)

                // read viewModel.isUserDropDownMode.getValue()
                viewModelIsUserDropDownModeGetValue = ViewDataBinding.safeUnbox(viewModelIsUserDropDownMode?.value)
                // read !viewModel.isUserDropDownMode.getValue()
                isNotUserDropDownMode = !viewModelIsUserDropDownModeGetValue
            }
            // These plain properties are not LiveData, so they are read again only on a model swap
            // or full invalidate.
            if ((dirtyFlagsLocal and 0x300L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.onLoginAction
                    viewModelOnLoginAction = viewModel.onLoginAction
                    // read viewModel.bioAuthClickListener
                    viewModelBioAuthClickListener = viewModel.bioAuthClickListener
                    // read viewModel.onLoginClick
                    viewModelOnLoginClick = viewModel.onLoginClick
                    // read viewModel.appVersion
                    viewModelAppVersion = viewModel.appVersion
                }
            }
            // Slot 3 is accountSuffix, shown in pinInput.
            if ((dirtyFlagsLocal and 0x308L) != 0L) {
                var viewModelAccountSuffix: LiveData<String>? = null
                if (viewModel != null) {
                    // read viewModel.accountSuffix
                    viewModelAccountSuffix = viewModel.accountSuffix
                }
                updateLiveDataRegistration(3, viewModelAccountSuffix)

                if (viewModelAccountSuffix != null) {
                    // read viewModel.accountSuffix.getValue()
                    viewModelAccountSuffixGetValue = viewModelAccountSuffix.value
                }
            }
            // Slot 4 is pendingState, shown in usernameInput.
            if ((dirtyFlagsLocal and 0x310L) != 0L) {
                var viewModelPendingState: LiveData<String>? = null
                if (viewModel != null) {
                    // read viewModel.pendingState
                    viewModelPendingState = viewModel.pendingState
                }
                updateLiveDataRegistration(4, viewModelPendingState)

                if (viewModelPendingState != null) {
                    // read viewModel.pendingState.getValue()
                    viewModelPendingStateGetValue = viewModelPendingState.value
                }
            }
            // Slot 5 is selectedAccount, shown in descriptionView.
            if ((dirtyFlagsLocal and 0x320L) != 0L) {
                var viewModelSelectedAccount: LiveData<String?>? = null
                if (viewModel != null) {
                    // read viewModel.selectedAccount
                    viewModelSelectedAccount = viewModel.selectedAccount
                }
                updateLiveDataRegistration(5, viewModelSelectedAccount)

                if (viewModelSelectedAccount != null) {
                    // read viewModel.selectedAccount.getValue()
                    viewModelSelectedAccountGetValue = viewModelSelectedAccount.value
                }
            }
            // Slot 6 is showBioAuthButton, which controls whether registerButton is visible.
            if ((dirtyFlagsLocal and 0x340L) != 0L) {
                var viewModelShowBioAuthButton: LiveData<Boolean>? = null
                if (viewModel != null) {
                    // read viewModel.showBioAuthButton
                    viewModelShowBioAuthButton = viewModel.showBioAuthButton
                }
                updateLiveDataRegistration(6, viewModelShowBioAuthButton)

                // read viewModel.showBioAuthButton.getValue()
                viewModelShowBioAuthButtonGetValue = ViewDataBinding.safeUnbox(viewModelShowBioAuthButton?.value)
            }
            // Slot 7 is accountName, shown in passwordInput.
            if ((dirtyFlagsLocal and 0x380L) != 0L) {
                var viewModelAccountName: LiveData<String>? = null
                if (viewModel != null) {
                    // read viewModel.accountName
                    viewModelAccountName = viewModel.accountName
                }
                updateLiveDataRegistration(7, viewModelAccountName)

                if (viewModelAccountName != null) {
                    // read viewModel.accountName.getValue()
                    viewModelAccountNameGetValue = viewModelAccountName.value
                }
            }
        }
        // Click listeners go through ViewThrottleBindingAdapter. A null listener is passed on
        // unchanged when the model is null.
        if ((dirtyFlagsLocal and 0x300L) != 0L) {
            ViewThrottleBindingAdapter.setThrottledClickListener(this.loginButton, viewModelOnLoginClick)
            ViewThrottleBindingAdapter.setThrottledClickListener(this.registerButton, viewModelBioAuthClickListener)
            ViewThrottleBindingAdapter.setThrottledClickListener(this.subtitleView, viewModelOnLoginAction)
            BindingAdapters.setVisibleOrGone(this.footerView, false)
            TextViewBindingAdapter.setText(this.footerView, viewModelAppVersion)
        }
        // A null value unboxes to false, so registerButton takes the hidden state of
        // setVisibleOrGone.
        if ((dirtyFlagsLocal and 0x340L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.registerButton, viewModelShowBioAuthButtonGetValue)
        }
        if ((dirtyFlagsLocal and 0x310L) != 0L) {
            TextViewBindingAdapter.setText(this.usernameInput, viewModelPendingStateGetValue)
        }
        // Bit 0x200 is set only by invalidateAll, so the watchers are attached once per full
        // invalidate rather than on every value change.
        if ((dirtyFlagsLocal and 0x200L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, firstInputListener)
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, secondInputListener)
            TextViewBindingAdapter.setTextWatcher(this.pinInput, null, null, null, thirdInputListener)
        }
        // In drop-down mode (true) passwordInput, pinInput and forgotPasswordView become invisible
        // and disabled, keeping their layout space, while descriptionView becomes visible.
        if ((dirtyFlagsLocal and 0x304L) != 0L) {
            BindingAdapters.setVisibleOrInvisible(this.passwordInput, isNotUserDropDownMode)
            this.passwordInput.setEnabled(isNotUserDropDownMode)
            val focusView: View = this.passwordInput
            // Focus is requested only when leaving or starting outside drop-down mode, so
            // passwordInput takes input focus.
            if (isNotUserDropDownMode) {
                focusView.isFocusableInTouchMode = true
                focusView.requestFocus()
            }
            BindingAdapters.setVisibleOrInvisible(this.pinInput, isNotUserDropDownMode)
            this.pinInput.setEnabled(isNotUserDropDownMode)
            BindingAdapters.setVisibleOrInvisible(this.forgotPasswordView, isNotUserDropDownMode)
            BindingAdapters.setVisibleOrGone(this.descriptionView, viewModelIsUserDropDownModeGetValue)
        }
        // Writes the accountName value into passwordInput. Edits travel back through
        // secondInputListener.
        if ((dirtyFlagsLocal and 0x380L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelAccountNameGetValue)
        }
        if ((dirtyFlagsLocal and 0x308L) != 0L) {
            TextViewBindingAdapter.setText(this.pinInput, viewModelAccountSuffixGetValue)
        }
        // loadingFrame visibility follows userLiveData, and null counts as false.
        if ((dirtyFlagsLocal and 0x301L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.loadingFrame, dataPropertyUserLiveData)
        }
        if ((dirtyFlagsLocal and 0x302L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, viewModelErrorMessageGetValue)
        }
        if ((dirtyFlagsLocal and 0x320L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, viewModelSelectedAccountGetValue)
        }
        // Runs the included loading-state binding after this layout's updates.
        executeBindingsOn(loadingStateBinding)
    }

    /**
     * Reports pending work when this binding has dirty bits or the included binding does.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (loadingStateBinding!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Overwrites the flags with 0x200 rather than adding to them. That single bit satisfies every
     * branch mask in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x200L
        }
        // The included binding is invalidated too, so both layouts refresh on the same pass.
        loadingStateBinding!!.invalidateAll()
        requestRebind()
    }

    /**
     * Called by the observers that updateLiveDataRegistration attached. localFieldId is the slot
     * number used there and selects which dirty bit to set. Returning true asks the binding to
     * schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                val data = `object` as LiveData<*>?
                return onChangeLiveDataIndex0(fieldId)
            }
            1 -> {
                val data = `object` as MutableLiveData<*>?
                return onChangeLiveDataIndex1(fieldId)
            }
            2 -> {
                val data = `object` as LiveData<*>?
                return onChangeLiveDataIndex2(fieldId)
            }
            3 -> {
                val data = `object` as MutableLiveData<*>?
                return onChangeLiveDataIndex3(fieldId)
            }
            4 -> {
                val data = `object` as MutableLiveData<*>?
                return onChangeLiveDataIndex4(fieldId)
            }
            5 -> {
                val data = `object` as MediatorLiveData<*>?
                return onChangeLiveDataIndex5(fieldId)
            }
            6 -> {
                val data = `object` as LiveData<*>?
                return onChangeLiveDataIndex6(fieldId)
            }
            // Slot 7 is handled inline but follows the same rule as the other slots, setting bit
            // 0x80 for fieldId 0.
            7 -> {
                val data = `object` as MutableLiveData<*>?
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x80L
                        changed = true
                    }
                }
                return changed
            }
        }
        return false
    }

    /**
     * Forwards the owner so the included binding observes its own LiveData under the same
     * lifecycle as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingStateBinding!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 25 (viewModel) is accepted. Any other id returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (25 == variableId) {
            setViewModel(variable as FidoLoginViewModel?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    companion object {
        /**
         * Size 27 matches the slot count passed to mapBindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(27)

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The view_loading_state layout is included inside slot 11 (loadingFrame), and its
            // binding is placed in slot 12.
            sIncludes.setIncludes(11, arrayOf("view_loading_state"), intArrayOf(12), intArrayOf(R.layout.view_loading_state))
            // Each view id is mapped to the os slot that the constructor reads for it. Changing an
            // index here requires the same change in the casts above.
            sViewsWithIds.put(R.id.vTop, 13)
            sViewsWithIds.put(R.id.topBarLayout, 14)
            sViewsWithIds.put(R.id.ivBack, 15)
            sViewsWithIds.put(R.id.tvTopTitle, 16)
            sViewsWithIds.put(R.id.vContent, 17)
            sViewsWithIds.put(R.id.ivAvatar, 18)
            sViewsWithIds.put(R.id.guideline1, 19)
            sViewsWithIds.put(R.id.ivUserIcon, 20)
            sViewsWithIds.put(R.id.vUserLine, 21)
            sViewsWithIds.put(R.id.ivPasswordSnap, 22)
            sViewsWithIds.put(R.id.ivPasswordIcon, 23)
            sViewsWithIds.put(R.id.vPasswordLine, 24)
            sViewsWithIds.put(R.id.llBtn, 25)
            sViewsWithIds.put(R.id.tvTNC, 26)
        }
    }
}
