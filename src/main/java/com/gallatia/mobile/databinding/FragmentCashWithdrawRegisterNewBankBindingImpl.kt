/*
 * Binds the cash-withdraw new-bank registration screen's views to a RegisterNewBankViewModel
 * through Android data binding. Each LiveData the view model exposes gets a local field ID. When
 * one changes, its handler sets one bit in mDirtyFlags, and the framework later calls
 * executeBindings, which clears the flags, reads only the values whose bits are set and pushes
 * them into the views. Two inverse listeners carry user edits in the account-number field and the
 * bank spinner back into the view model's LiveData. An included loading-state layout has its own
 * binding, which this class keeps in step for lifecycle, invalidation and execution.
 */
package com.gallatia.mobile.databinding

import com.gallatia.mobile.data.model.response.CashBankAccountRegStatusInfo
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.cashdeposit.adpter.FileItemListAdapter
import com.gallatia.mobile.ui.cashwithdraw.adapter.RegisterNewBankHistoryItemListAdapter
import com.gallatia.mobile.ui.cashwithdraw.fragment.RegisterNewBankViewModel
import com.gallatia.mobile.utils.binding.SpinnerBindingExtensions.getSpinnerSelectedItem
import com.gallatia.mobile.utils.binding.SpinnerBindingExtensions.setInverseBindingListener
import com.gallatia.mobile.utils.binding.SpinnerBindingExtensions.setSpinnerItems
import com.gallatia.mobile.utils.binding.SpinnerBindingExtensions.setSpinnerSelectedValue
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter.setThrottledClickListener
import com.gallatia.mobile.utils.binding.BindingAdapters.setVisibleOrGone

/**
 * Receives the views found by mapBindings as an array indexed by binding position and passes the
 * typed ones to the generated base class; index 0 is the root ConstraintLayout and index 10 is the
 * included loading-state binding.
 */
class FragmentCashWithdrawRegisterNewBankBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : FragmentCashWithdrawRegisterNewBankBinding(
    bindingComponent,
    root,
    os[2] as AppCompatEditText?,
    os[12] as ImageView?,
    os[5] as RecyclerView?,
    os[7] as RecyclerView?,
    os[1] as AppCompatSpinner?,
    os[18] as TextView?,
    os[22] as AppCompatButton?,
    os[9] as AppCompatButton?,
    os[6] as TextView?,
    os[4] as TextView?,
    os[3] as TextView?,
    os[8] as TextView?,
    os[19] as TextView?,
    os[10] as ViewLoadingStateBinding?
) {

    /**
     * mapBindings walks the inflated tree for 23 positions, using includes to create the
     * loading-state binding and viewsWithIds to pick up views that have IDs but no bindings.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, viewsWithIds)
    )

    // One bit per observed field; 0x1000 marks the view model, 0x2000 the initial binding
    @JvmField
    var mDirtyFlags = -1L

    init {
        // Clears the tags that mapBindings matched on, so each bound view ends up with a null tag.
        bankNameInput.tag = null
        (os[0] as ConstraintLayout).tag = null
        bankList.tag = null
        branchList.tag = null
        bankSpinner.tag = null
        cancelButton.tag = null
        labelView.tag = null
        subtitleView.tag = null
        errorView.tag = null
        hintView.tag = null
        // Registers the included binding as a child, so its rebinding is tied to this one.
        setContainedBinding(loadingState)
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root)
        // Schedules the first full binding pass.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x2000 alone already forces every value to be
            // recomputed; the included layout is invalidated separately because its flags live in
            // its own binding.
            mDirtyFlags = 8192L
        }
        loadingState.invalidateAll()
        requestRebind()
    }

    /**
     * Pending work exists if any flag of this binding is set or if the included loading-state
     * binding reports its own; the lock covers only this object's flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return if (loadingState.hasPendingBindings()) {
            true
        } else {
            false
        }
    }

    /**
     * Forwards the owner so the included binding's LiveData observers follow the same lifecycle as
     * this binding's.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingState.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Maps each local field ID passed to updateLiveDataRegistration in executeBindings, plus 2 for
     * the included layout, to the handler that sets its dirty bit. A true return tells the
     * framework to schedule a rebind; unknown IDs return false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeModelData0(fieldId, obj as LiveData<String>?)
            1 -> onChangeModelData1(fieldId, obj as MediatorLiveData<Boolean>?)
            2 -> onChangeLoadingState(fieldId, obj as ViewLoadingStateBinding?)
            3 -> onChangeModelData3(fieldId, obj as LiveData<String>?)
            4 -> onChangeModelData4(fieldId, obj as LiveData<String>?)
            5 -> onChangeModelData5(fieldId, obj as MutableLiveData<String>?)
            6 -> onChangeModelData6(fieldId, obj as MediatorLiveData<*>?)
            7 -> onChangeModelData7(fieldId, obj as LiveData<out List<*>>?)
            8 -> onChangeModelData8(fieldId, obj as LiveData<Boolean>?)
            9 -> onChangeModelData9(fieldId, obj as LiveData<String>?)
            10 -> onChangeModelData10(fieldId, obj as LiveData<out List<*>>?)
            11 -> onChangeModelData11(fieldId, obj as MutableLiveData<out List<*>>?)
            else -> false
        }
    }

    /**
     * Field ID 0 means the whole observed object changed; any other property ID is ignored and
     * returns false, so no rebind follows. The bit set here, 0x4, is left out of modelChanged,
     * because the child rebinds itself through executeBindingsOn.
     */
    private fun onChangeLoadingState(fieldId: Int, loadingState: ViewLoadingStateBinding?): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    /**
     * This handler and those after it share one pattern: ignore non-zero field IDs, then OR one
     * bit under the lock. For the notice text that bit is 0x1, which the 0x3001 mask in
     * executeBindings checks.
     */
    private fun onChangeModelData0(
        fieldId: Int,
        modelData0: LiveData<String>?
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeModelData1(
        fieldId: Int,
        modelData1: MediatorLiveData<Boolean>?
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeModelData3(
        fieldId: Int,
        modelData3: LiveData<String>?
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    private fun onChangeModelData4(
        fieldId: Int,
        modelData4: LiveData<String>?
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    private fun onChangeModelData5(
        fieldId: Int,
        modelData5: MutableLiveData<String>?
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
    }

    private fun onChangeModelData6(
        fieldId: Int,
        modelData6: MediatorLiveData<*>?
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
    }

    private fun onChangeModelData7(
        fieldId: Int,
        modelData7: LiveData<out List<*>>?
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        return true
    }

    private fun onChangeModelData8(
        fieldId: Int,
        modelData8: LiveData<Boolean>?
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        return true
    }

    private fun onChangeModelData9(
        fieldId: Int,
        modelData9: LiveData<String>?
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        return true
    }

    private fun onChangeModelData10(
        fieldId: Int,
        modelData10: LiveData<out List<*>>?
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        return true
    }

    private fun onChangeModelData11(
        fieldId: Int,
        modelData: MutableLiveData<out List<*>>?
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        return true
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 25 is the only variable ID this layout accepts; any other ID leaves the binding
        // untouched and returns false, so callers can tell the variable was not set.
        if (25 == variableId) {
            setViewModel(variable as RegisterNewBankViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: RegisterNewBankViewModel?) {
        this.viewModel = viewModel
        // 0x1000 together with 0x2000 forms the 0x3000 part of every mask in executeBindings, so a
        // new or null view model refreshes every value and re-registers each LiveData observer.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        notifyPropertyChanged(25)
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        // Snapshotting and clearing under the lock means a change that arrives during the pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = viewModel
        // Every flag except the included loading layout (0x4)
        val modelChanged = (dirtyFlags and 0x3ffbL) != 0L
        // Worked example: if only accountNumber changed, dirtyFlags is 0x20. modelChanged holds,
        // but among these blocks only the 0x3020 test passes, so only accountNumberText is read
        // and only bankNameInput's text is set below. Skipped values stay null or false and are
        // never written, because the view updates use the same masks.
        val noticeText: String? =
            if (modelChanged && (dirtyFlags and 0x3001L) != 0L) {
                val noticeData = model?.textAddNewBankNotice
                // Registering with the current LiveData object moves the observer when the view
                // model is swapped, and a null LiveData removes it; with no view model the text
                // becomes null.
                updateLiveDataRegistration(0, noticeData)
                noticeData?.value
            } else {
                null
            }
        val isLoadingValue: Boolean =
            if (modelChanged && (dirtyFlags and 0x3002L) != 0L) {
                val isLoadingData = model?.isLoading
                updateLiveDataRegistration(1, isLoadingData)
                // safeUnbox turns a null Boolean into false, so a missing or unset isLoading hides
                // the loading layout.
                ViewDataBinding.safeUnbox(isLoadingData?.value)
            } else {
                false
            }
        val exampleText: String? =
            if (modelChanged && (dirtyFlags and 0x3008L) != 0L) {
                val exampleData = model?.textAddNewBankExample
                updateLiveDataRegistration(3, exampleData)
                exampleData?.value
            } else {
                null
            }
        val importantNoticeText: String? =
            if (modelChanged && (dirtyFlags and 0x3010L) != 0L) {
                val importantNoticeData = model?.textImportantNotice
                updateLiveDataRegistration(4, importantNoticeData)
                importantNoticeData?.value
            } else {
                null
            }
        val accountNumberText: String? =
            if (modelChanged && (dirtyFlags and 0x3020L) != 0L) {
                val accountNumberData = model?.accountNumber
                updateLiveDataRegistration(5, accountNumberData)
                accountNumberData?.value
            } else {
                null
            }
        val selectedBankValue =
            if (modelChanged && (dirtyFlags and 0x3040L) != 0L) {
                val selectedBankData = model?.selectedBank
                updateLiveDataRegistration(6, selectedBankData)
                selectedBankData?.value
            } else {
                null
            }
        val bankItems =
            if (modelChanged && (dirtyFlags and 0x3080L) != 0L) {
                val banksData = model?.banks
                updateLiveDataRegistration(7, banksData)
                banksData?.value
            } else {
                null
            }
        val featureEnabledValue: Boolean =
            if (modelChanged && (dirtyFlags and 0x3100L) != 0L) {
                val featureEnabledData = model?.featureEnabled
                updateLiveDataRegistration(8, featureEnabledData)
                ViewDataBinding.safeUnbox(featureEnabledData?.value)
            } else {
                false
            }
        val accountNameText: String? =
            if (modelChanged && (dirtyFlags and 0x3200L) != 0L) {
                val accountNameData = model?.accountName
                updateLiveDataRegistration(9, accountNameData)
                accountNameData?.value
            } else {
                null
            }
        val historyItems =
            if (modelChanged && (dirtyFlags and 0x3400L) != 0L) {
                val historyData = model?.historyItemList
                updateLiveDataRegistration(10, historyData)
                historyData?.value
            } else {
                null
            }
        val submitClickHandler =
            if (modelChanged && (dirtyFlags and 0x3000L) != 0L && model != null) {
                model.retryAction
            } else {
                null
            }
        val attachedFileItems =
            if (modelChanged && (dirtyFlags and 0x3800L) != 0L) {
                val attachedFilesData = model?.attachedFiles
                updateLiveDataRegistration(11, attachedFilesData)
                attachedFilesData?.value
            } else {
                null
            }
        if ((dirtyFlags and 0x3020L) != 0L) {
            TextViewBindingAdapter.setText(bankNameInput, accountNumberText)
        }
        // The text watcher and the spinner listener are attached only on the initial pass
        // (0x2000), so later rebinds do not stack duplicate listeners.
        if ((dirtyFlags and 0x2000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(bankNameInput, null, null, null, textInverseBindingListener)
            setInverseBindingListener(bankSpinner, spinnerInverseBindingListener)
        }
        if ((dirtyFlags and 0x3800L) != 0L) {
            // A null list leaves the adapter's current contents in place rather than clearing
            // them; the cast requires the RecyclerView's adapter to be a FileItemListAdapter
            // before this pass runs.
            if (attachedFileItems != null) {
                (bankList.adapter as FileItemListAdapter).submitList(attachedFileItems)
            }
        }
        if ((dirtyFlags and 0x3400L) != 0L) {
            // The same rule holds here: a null list keeps the old items, and the adapter must
            // already be a RegisterNewBankHistoryItemListAdapter.
            if (historyItems != null) {
                (branchList.adapter as RegisterNewBankHistoryItemListAdapter).submitList(historyItems)
            }
        }
        if ((dirtyFlags and 0x3080L) != 0L) {
            // Runs before the selection update, so when both bits are set in one pass the
            // selection is applied after the new items.
            setSpinnerItems(bankSpinner, bankItems)
        }
        if ((dirtyFlags and 0x3040L) != 0L) {
            setSpinnerSelectedValue(bankSpinner, selectedBankValue)
        }
        if ((dirtyFlags and 0x3100L) != 0L) {
            // With no view model, featureEnabledValue is false, so the button is disabled.
            cancelButton.isEnabled = featureEnabledValue
        }
        if ((dirtyFlags and 0x3000L) != 0L) {
            setThrottledClickListener(cancelButton, submitClickHandler)
        }
        if ((dirtyFlags and 0x3001L) != 0L) {
            TextViewBindingAdapter.setText(labelView, noticeText)
        }
        if ((dirtyFlags and 0x3200L) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, accountNameText)
        }
        if ((dirtyFlags and 0x3008L) != 0L) {
            TextViewBindingAdapter.setText(errorView, exampleText)
        }
        if ((dirtyFlags and 0x3010L) != 0L) {
            TextViewBindingAdapter.setText(hintView, importantNoticeText)
        }
        if ((dirtyFlags and 0x3002L) != 0L) {
            // Acts on the included layout's root, so setVisibleOrGone shows or hides the whole
            // loading view according to isLoading.
            setVisibleOrGone(loadingState.root, isLoadingValue)
        }
        // Runs the included binding's pending work last, including changes flagged only by 0x4.
        executeBindingsOn(loadingState)
    }

    /**
     * Called by the text watcher after the user edits bankNameInput. It writes the text into
     * accountNumber, which fires onChangeModelData5 and a rebind that sets the same text back.
     * Nothing is written when there is no view model or its accountNumber is null.
     */
    val textInverseBindingListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val newValue: String? = TextViewBindingAdapter.getTextString(bankNameInput)
            viewModel?.accountNumber?.value = newValue
        }
    }

    /**
     * Reads the spinner's current selection and stores it into selectedBank. The cast requires the
     * spinner items to be AllowBank values or null; any other item type throws.
     */
    val spinnerInverseBindingListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val newValue: Any? = getSpinnerSelectedItem(bankSpinner)
            viewModel?.selectedBank?.value = newValue as CashBankAccountRegStatusInfo.AllowBank?
        }
    }

    companion object {
        /**
         * Position 0, the root, contains one include, the view_loading_state layout, stored at
         * index 10 of the mapped array.
         */
        private val includes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(23)

        @JvmField
        val viewsWithIds: SparseIntArray = SparseIntArray()

        init {
            includes.setIncludes(
                0, arrayOf("view_loading_state"),
                intArrayOf(10), intArrayOf(R.layout.view_loading_state)
            )
            // Views that have IDs but no bindings get indices 11 to 22, after the bound views.
            // Some of them, such as 12, 18, 19 and 22, are also passed to the base class
            // constructor.
            viewsWithIds.put(R.id.topBarLayout, 11)
            viewsWithIds.put(R.id.ivBack, 12)
            viewsWithIds.put(R.id.guideline, 13)
            viewsWithIds.put(R.id.tvAddBankTitle, 14)
            viewsWithIds.put(R.id.tvBankAccNoTitle, 15)
            viewsWithIds.put(R.id.tvNameTitle, 16)
            viewsWithIds.put(R.id.tvProofTitle, 17)
            viewsWithIds.put(R.id.tvCamera, 18)
            viewsWithIds.put(R.id.tvUpload, 19)
            viewsWithIds.put(R.id.tvHistoryTitle, 20)
            viewsWithIds.put(R.id.tvRemind2Title, 21)
            viewsWithIds.put(R.id.tvCancel, 22)
        }
    }
}
