/*
 * Binds a cash-withdrawal fragment layout to a CashWithdrawalViewModel using a set of dirty bits.
 * LiveData change callbacks and setViewModel only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes that set and clears it under the lock, re-reads just the view model
 * values whose bits are set, and writes them into the views. Two inverse listeners carry edits in
 * the amount field and the bank spinner back into the view model, which closes a two-way loop for
 * those two values. The included loading-state binding is invalidated, given the lifecycle owner
 * and executed together with this one.
 */
package com.gallatia.mobile.databinding

/**
 * The private constructor receives the views that mapBindings found, in os, indexed by slot. The
 * superclass gets the bound views, the back image at slot 12 and the included loading-state
 * binding at slot 10, so every index here must match the slots declared in sIncludes and
 * sViewsWithIds.
 */
class FragmentCashWithdrawalBindingImpl private constructor(component: androidx.databinding.DataBindingComponent?, view: android.view.View, os: Array<Any?>) : com.gallatia.mobile.databinding.FragmentCashWithdrawalBinding(component, view, os[5] as android.widget.TextView, os[6] as androidx.appcompat.widget.AppCompatButton, os[2] as androidx.appcompat.widget.AppCompatEditText, os[12] as android.widget.ImageView, os[9] as androidx.recyclerview.widget.RecyclerView, os[4] as androidx.appcompat.widget.AppCompatSpinner, os[1] as android.widget.TextView, os[3] as android.widget.TextView, os[7] as android.widget.TextView, os[8] as android.widget.TextView, os[10] as com.gallatia.mobile.databinding.ViewLoadingStateBinding) {
    /**
     * mapBindings walks the inflated tree and fills a 20-slot array, with slot 0 holding the root
     * ConstraintLayout that init later reads from os.
     */
    constructor(component: androidx.databinding.DataBindingComponent?, view: android.view.View) : this(component, view, mapBindings(component, view, 20, sIncludes, sViewsWithIds))
    /**
     * Starts with every bit set, but invalidateAll in init then replaces it with the single
     * full-refresh bit 0x800.
     */
    private var mDirtyFlags: Long = -1L
    init {
        // Clears the tag of each bound view now that mapBindings has placed it in os; views
        // reached only through sViewsWithIds are left untouched.
        this.tvTitle.setTag(null)
        this.btnWithdraw.setTag(null)
        this.etAmount.setTag(null)
        (os[0] as androidx.constraintlayout.widget.ConstraintLayout).setTag(null)
        this.rvList.setTag(null)
        this.spinnerBank.setTag(null)
        this.tvBalance.setTag(null)
        this.tvFee.setTag(null)
        this.tvLimit.setTag(null)
        this.tvError.setTag(null)
        // Links the included loading-state binding to this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.loadingState)
        setRootTag(view)
        // Leaves only 0x800 set and schedules the first pass, which is also the pass that attaches
        // the two inverse listeners.
        invalidateAll()
    }

    /**
     * Reads its own bits under the lock, then asks the included binding outside it, so the lock is
     * never held while calling into the child.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x800 on its own passes every mask in executeBindings,
            // because each mask includes it, so this one bit forces a full refresh.
            mDirtyFlags = 2048L
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        loadingState.invalidateAll()
        requestRebind()
    }

    /**
     * Routes a change callback by the local id that executeBindings gave to
     * updateLiveDataRegistration; each handler ORs one bit, and an unknown id returns false.
     * Example: a new value in withdrawAmount, registered as id 6, arrives here and sets 0x40.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelEnabled(`object` as androidx.lifecycle.LiveData<*>, fieldId)
            }
            1 -> {
                return onChangeViewModelAccountText(`object` as androidx.lifecycle.LiveData<*>, fieldId)
            }
            2 -> {
                return onChangeViewModelLoading(`object` as androidx.lifecycle.MediatorLiveData<*>, fieldId)
            }
            3 -> {
                return onChangeLoadingState(`object` as com.gallatia.mobile.databinding.ViewLoadingStateBinding, fieldId)
            }
            4 -> {
                return onChangeViewModelNotice(`object` as androidx.lifecycle.LiveData<*>, fieldId)
            }
            5 -> {
                return onChangeViewModelAmount(`object` as androidx.lifecycle.LiveData<*>, fieldId)
            }
            6 -> {
                return onChangeViewModelHistory(`object` as androidx.lifecycle.MutableLiveData<*>, fieldId)
            }
            7 -> {
                return onChangeViewModelSpinner(`object` as androidx.lifecycle.MediatorLiveData<*>, fieldId)
            }
            8 -> {
                return onChangeViewModelBalance(`object` as androidx.lifecycle.LiveData<*>, fieldId)
            }
            9 -> {
                return onChangeViewModelHistoryItemList(`object` as androidx.lifecycle.LiveData<*>, fieldId)
            }
        }
        return false
    }

    /**
     * Id 3 is the included binding, not a LiveData, and its bit 0x8 is the only bit missing from
     * 0xff7; a change there reads nothing from the view model and only leaves work pending.
     */
    private fun onChangeLoadingState(LoadingState: com.gallatia.mobile.databinding.ViewLoadingStateBinding, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8L
            }
            return true
        }
        return false
    }

    /**
     * In this and the handlers below, a fieldId of 0 means the observed LiveData's whole value
     * changed; any other field id is ignored and returns false.
     */
    private fun onChangeViewModelEnabled(ViewModelEnabled: androidx.lifecycle.LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelAccountText(ViewModelAccountText: androidx.lifecycle.LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLoading(ViewModelLoading: androidx.lifecycle.MediatorLiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelNotice(ViewModelNotice: androidx.lifecycle.LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 16L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelAmount(ViewModelAmount: androidx.lifecycle.LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 32L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHistory(ViewModelHistory: androidx.lifecycle.MutableLiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 64L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelBalance(ViewModelBalance: androidx.lifecycle.LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 256L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSpinner(ViewModelSpinner: androidx.lifecycle.MediatorLiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 128L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHistoryItemList(ViewModelHistoryItemList: androidx.lifecycle.LiveData<*>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 512L
            }
            return true
        }
        return false
    }

    /**
     * Passes the owner on to the included binding too, since LiveData in each binding is observed
     * only while that binding has an owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingState.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Returns false for any id other than 25, so a caller setting variables generically can tell
     * that this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // 25 is the variable id of viewModel
        if (25 == variableId) {
            setViewModel(variable as com.gallatia.mobile.ui.cashwithdraw.fragment.CashWithdrawalViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Marks 0x400, which every mask except 0x800 carries. A swap therefore moves all LiveData
     * registrations to the new model and refreshes all views, but it does not reattach the
     * listeners. With null, the safe-call reads give null, so views get null text and false flags
     * and the registrations drop.
     */
    override fun setViewModel(ViewModel: com.gallatia.mobile.ui.cashwithdraw.fragment.CashWithdrawalViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1024L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    /**
     * Snapshot and clear happen under the lock, so a change that arrives while views are being
     * updated sets a fresh bit and schedules another pass instead of being erased.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var ViewModelEnabledGetValue = false
        var ViewModelAccountText: java.util.ArrayList<*>? = null
        var viewModelLoadingGetValue = false
        var viewModelUserId: kotlin.String? = null
        var viewModelHistoryItemListGetValue: kotlin.collections.List<com.gallatia.mobile.ui.cashwithdraw.data.WithdrawalHistoryItem>? = null
        var viewModelAmountGetValue: kotlin.String? = null
        var viewModelHistoryGetValue: kotlin.String? = null
        var viewModelSpinnerGetValue: kotlin.Any? = null
        var viewModelBalanceGetValue: kotlin.String? = null
        var viewModelNoticeGetValue: kotlin.String? = null
        var viewModelEnabledGetValue: androidx.lifecycle.LiveData<*>? = null
        var viewModelAccountTextGetValue: androidx.lifecycle.LiveData<*>? = null
        var viewModelFirstClickListener: com.gallatia.mobile.ui.cashwithdraw.fragment.CashWithdrawSubmitClickListener? = null
        var viewModelIsLoading: androidx.lifecycle.MediatorLiveData<*>? = null
        // Read once so that every step in this pass uses the same instance, even if setViewModel
        // runs in the meantime.
        val viewModel = viewModel
        var viewModelSecondClickListener: com.gallatia.mobile.ui.cashwithdraw.fragment.CashWithdrawSubmitClickListener? = null
        var viewModelNoticeGetValue1: androidx.lifecycle.LiveData<*>? = null
        var viewModelAmountGetValue2: androidx.lifecycle.LiveData<*>? = null
        var viewModelHistoryItemList: androidx.lifecycle.LiveData<*>? = null
        var viewModelHistoryGetValue1: androidx.lifecycle.MutableLiveData<*>? = null
        var viewModelSpinner: androidx.lifecycle.MediatorLiveData<*>? = null
        val viewModelBalance: androidx.lifecycle.LiveData<*>?

        if ((dirtyFlags and 0xff7L) != 0L) {

                // Each mask is the source's own bit plus 0x400 and 0x800, so a value is re-read
                // when it changed, when the model was replaced, or on a full refresh. Example:
                // 0x40 after an edit passes 0xff7 and 0xc40 but no other mask, so only
                // withdrawAmount is read and only etAmount is rewritten.
                if ((dirtyFlags and 0xc01L) != 0L) {
                        viewModelEnabledGetValue = viewModel?.featureEnabled

                    // Points observation id 0 at the current LiveData; a different or null value
                    // replaces the earlier registration, so a discarded model no longer triggers
                    // this binding.
                    updateLiveDataRegistration(0, viewModelEnabledGetValue)

                        // safeUnbox turns a null Boolean into false, so the button stays disabled
                        // until featureEnabled holds true.
                        ViewModelEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnabledGetValue?.getValue())
                }
                if ((dirtyFlags and 0xc02L) != 0L) {
                        viewModelAccountTextGetValue = viewModel?.clientBankList

                    updateLiveDataRegistration(1, viewModelAccountTextGetValue)

                        ViewModelAccountText = viewModelAccountTextGetValue?.getValue()
                }
                if ((dirtyFlags and 0xc04L) != 0L) {
                        viewModelIsLoading = viewModel?.isLoading

                    updateLiveDataRegistration(2, viewModelIsLoading)

                        viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading?.getValue())
                }
                // These three properties are plain reads with no registration, so the views pick
                // up their new values only after setViewModel or invalidateAll.
                if ((dirtyFlags and 0xc00L) != 0L) {

                        if (viewModel != null) {
                        // read viewModel.firstClickListener
                        viewModelFirstClickListener = viewModel.firstClickListener
                        // read viewModel.userId
                        viewModelUserId = viewModel.userId
                        // read viewModel.secondClickListener
                        viewModelSecondClickListener = viewModel.secondClickListener
                    }
                }
                if ((dirtyFlags and 0xc10L) != 0L) {
                        viewModelNoticeGetValue1 = viewModel?.historyTitle

                    updateLiveDataRegistration(4, viewModelNoticeGetValue1)

                        viewModelNoticeGetValue = viewModelNoticeGetValue1?.getValue()
                }
                if ((dirtyFlags and 0xc20L) != 0L) {
                        viewModelAmountGetValue2 = viewModel?.availableCash

                    updateLiveDataRegistration(5, viewModelAmountGetValue2)

                        viewModelAmountGetValue = viewModelAmountGetValue2?.getValue()
                }
                if ((dirtyFlags and 0xc40L) != 0L) {
                        viewModelHistoryGetValue1 = viewModel?.withdrawAmount

                    updateLiveDataRegistration(6, viewModelHistoryGetValue1)

                        viewModelHistoryGetValue = viewModelHistoryGetValue1?.getValue()
                }
                if ((dirtyFlags and 0xc80L) != 0L) {
                        viewModelSpinner = viewModel?.selectedClientBank

                    updateLiveDataRegistration(7, viewModelSpinner)

                        viewModelSpinnerGetValue = viewModelSpinner?.getValue()
                }
                // Registration 8 and bit 0x100 belong to notice here, and its value ends up in
                // tvLimit below.
                if ((dirtyFlags and 0xd00L) != 0L) {
                        viewModelBalance = viewModel?.notice

                    updateLiveDataRegistration(8, viewModelBalance)

                        viewModelBalanceGetValue = viewModelBalance?.getValue()
                }
                if ((dirtyFlags and 0xe00L) != 0L) {
                        viewModelHistoryItemList = viewModel?.historyItemList

                    updateLiveDataRegistration(9, viewModelHistoryItemList)

                        viewModelHistoryItemListGetValue = viewModelHistoryItemList?.getValue()
                }
        }
        // Click listeners and the tvBalance text change only on a model swap or a full refresh.
        // btnWithdraw gets secondClickListener and tvTitle gets firstClickListener, each through
        // the throttling adapter.
        if ((dirtyFlags and 0xc00L) != 0L) {

            com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter.setThrottledClickListener(this.btnWithdraw, viewModelSecondClickListener)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, viewModelUserId)
            com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter.setThrottledClickListener(this.tvTitle, viewModelFirstClickListener)
        }
        if ((dirtyFlags and 0xc01L) != 0L) {

            // With no view model or a null featureEnabled, the value is still false here, so the
            // button is disabled.
            this.btnWithdraw.setEnabled(ViewModelEnabledGetValue)
        }
        if ((dirtyFlags and 0xc40L) != 0L) {

            // Typing runs the inverse listener, which writes withdrawAmount; its observer then
            // sets 0x40 and this line writes the same text back. TextViewBindingAdapter.setText
            // does nothing when the text is unchanged, so the round trip ends here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAmount, viewModelHistoryGetValue)
        }
        // Only flag 0x800 attaches the listeners, so they are set once after invalidateAll. They
        // read viewModel when they fire, so a view model swap needs no reattach.
        if ((dirtyFlags and 0x800L) != 0L) {

            // The three nulls leave the before, on and after text callbacks unset; only the
            // inverse listener is installed on the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAmount, null, null, null, etAmountandroidTextAttrChanged)
            com.gallatia.mobile.utils.binding.SpinnerBindingExtensions.setSelectedIdAttrChanged(this.spinnerBank, spinnerBankandroidSelectedItemPositionAttrChanged)
        }
        if ((dirtyFlags and 0xe00L) != 0L) {

            // A null list leaves the adapter's contents as they are. A non-null list requires
            // rvList to already hold a WithdrawalHistoryItemListAdapter, because the cast throws
            // for a missing or different adapter.
            if (viewModelHistoryItemListGetValue != null) {
                (this.rvList.adapter as com.gallatia.mobile.ui.cashwithdraw.adapter.WithdrawalHistoryItemListAdapter).submitList(viewModelHistoryItemListGetValue)
            }
        }
        if ((dirtyFlags and 0xc02L) != 0L) {

            // Runs before setSelectedId below, so on a pass where both bits are set the selection
            // is applied after the entries are replaced.
            com.gallatia.mobile.utils.binding.SpinnerBindingExtensions.setSpinnerEntries(this.spinnerBank, ViewModelAccountText)
        }
        if ((dirtyFlags and 0xc80L) != 0L) {

            com.gallatia.mobile.utils.binding.SpinnerBindingExtensions.setSelectedId(this.spinnerBank, viewModelSpinnerGetValue)
        }
        // The text views take their values from differently named properties: tvFee shows
        // availableCash, tvLimit shows notice and tvError shows historyTitle, so their bits are
        // 0x20, 0x100 and 0x10.
        if ((dirtyFlags and 0xc20L) != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFee, viewModelAmountGetValue)
        }
        if ((dirtyFlags and 0xd00L) != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimit, viewModelBalanceGetValue)
        }
        if ((dirtyFlags and 0xc10L) != 0L) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvError, viewModelNoticeGetValue)
        }
        if ((dirtyFlags and 0xc04L) != 0L) {

            // Shows or hides the included root according to isLoading; a null value counts as
            // false through safeUnbox.
            com.gallatia.mobile.utils.binding.BindingAdapters.setShowingLoading(this.loadingState.root, viewModelLoadingGetValue)
        }
        // Runs on every pass whatever the flags, so the included binding's pending work is flushed
        // straight after this binding's own.
        executeBindingsOn(loadingState)
    }
    companion object {
        /**
         * The view_loading_state include sits under slot 0, the root, and its binding is placed in
         * slot 10; the table is sized to the same 20 slots that mapBindings fills.
         */
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: android.util.SparseIntArray
        init {
            sIncludes = androidx.databinding.ViewDataBinding.IncludedLayouts(20)
            sIncludes.setIncludes(0, arrayOf("view_loading_state"), intArrayOf(10), intArrayOf(com.gallatia.mobile.android.prod.R.layout.view_loading_state))
            // Fills slots 11 to 19 with views that are found by id and carry no bound value; of
            // these, only slot 12, the back image, is passed on to the superclass.
            sViewsWithIds = android.util.SparseIntArray()
            sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.topBarLayout, 11)
            sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.ivBack, 12)
            sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.guideline, 13)
            sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvTopTitle, 14)
            sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvAccountTitle, 15)
            sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvAmountTitle, 16)
            sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvAllowTitle, 17)
            sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvAddBankTitle, 18)
            sViewsWithIds.put(com.gallatia.mobile.android.prod.R.id.tvImportantNoticeTitle, 19)
        }
    }
    // CALLBACKS
    private val spinnerBankandroidSelectedItemPositionAttrChanged = object : androidx.databinding.InverseBindingListener {
        // Reads the spinner's selected item and writes it into selectedClientBank, or drops it
        // when the view model or that LiveData is null. The cast requires a ClientBankInfo or
        // null, otherwise it throws. The write then comes back through flag 0x80 into
        // setSelectedId.
        override fun onChange() {
            // Inverse of viewModel.selectedClientBank
            val callbackArg_0 = com.gallatia.mobile.utils.binding.SpinnerBindingExtensions.getSelectedId(spinnerBank)
            val viewModel = viewModel
            if (viewModel != null) {
                val viewModelSelectedClientBank = viewModel.selectedClientBank
                if (viewModelSelectedClientBank != null) {
                    viewModelSelectedClientBank.setValue(callbackArg_0 as com.gallatia.mobile.data.model.response.CashWithdrawalInfo.ClientBankInfo?)
                }
            }
        }
    }
    private val etAmountandroidTextAttrChanged = object : androidx.databinding.InverseBindingListener {
        // Writes the field's current text, as a String, into withdrawAmount; when there is no view
        // model, the edit stays only in the view.
        override fun onChange() {
            // Inverse of viewModel.withdrawAmount
            val callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAmount)
            val viewModel = viewModel
            if (viewModel != null) {
                val viewModelWithdrawAmount = viewModel.withdrawAmount
                if (viewModelWithdrawAmount != null) {
                    viewModelWithdrawAmount.setValue(callbackArg_0)
                }
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.enabled
        flag 1 (0x2L): viewModel.clientBankList
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): loadingState
        flag 4 (0x10L): viewModel.historyTitle
        flag 5 (0x20L): viewModel.availableCash
        flag 6 (0x40L): viewModel.withdrawAmount
        flag 7 (0x80L): viewModel.selectedClientBank
        flag 8 (0x100L): viewModel.notice
        flag 9 (0x200L): viewModel.historyItemList
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
