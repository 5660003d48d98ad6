/*
 * Binds the cash deposit screen's views to a CashDepositViewModel in both directions. Twenty-one
 * LiveData values and three plain view-model properties flow into text fields, spinners, lists and
 * loading views, while two edit texts and five spinners write user edits back through inverse
 * listeners. Each change sets a bit in mDirtyFlags under a lock, coming from an onChangeSlot
 * method, from setViewModel or from invalidateAll, and then a rebind is requested. executeBindings
 * takes and clears that mask, re-reads only the values whose bits are set, re-registers their
 * observers on the current view model and pushes the results into the views. The included
 * loading-state binding shares the lifecycle owner, invalidation and pending checks, and its own
 * bindings run at the end of each pass.
 */
package com.gallatia.mobile.databinding

import com.gallatia.mobile.data.model.response.CashDepositInfo
import com.gallatia.mobile.ui.cashdeposit.data.BankItem
import com.gallatia.mobile.ui.cashdeposit.data.CurrencyItem
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.click.DispatchingClickListener
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.cashdeposit.CashDepositViewModel
import com.gallatia.mobile.ui.cashdeposit.adpter.DepositHistoryItemListAdapter
import com.gallatia.mobile.ui.cashdeposit.adpter.FileItemListAdapter
import com.gallatia.mobile.ui.cashdeposit.data.FileItem
import com.gallatia.mobile.ui.cashdeposit.data.HistoryItem
import com.gallatia.mobile.utils.binding.BindingAdapters
import com.gallatia.mobile.utils.binding.SpinnerBindingExtensions
import com.gallatia.mobile.utils.binding.ViewThrottleBindingAdapter

/**
 * The base class receives its views by casting fixed indexes of the array that mapBindings fills,
 * so each index must match the slot the layout tags, sIncludes or sViewsWithIds give that view; a
 * mismatch fails the cast at construction.
 */
@Suppress("UNCHECKED_CAST")
class ActivityCashDepositBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ActivityCashDepositBinding(
    bindingComponent,
    root,
    bindings[13] as TextView,
    bindings[5] as AppCompatEditText,
    bindings[10] as AppCompatEditText,
    bindings[21] as ImageView,
    bindings[16] as RecyclerView,
    bindings[11] as RecyclerView,
    bindings[4] as AppCompatSpinner,
    bindings[6] as AppCompatSpinner,
    bindings[7] as AppCompatSpinner,
    bindings[3] as AppCompatSpinner,
    bindings[8] as AppCompatSpinner,
    bindings[1] as TextView,
    bindings[2] as TextView,
    bindings[34] as TextView,
    bindings[12] as TextView,
    bindings[14] as TextView,
    bindings[9] as TextView,
    bindings[35] as TextView,
    bindings[15] as TextView,
    bindings[19] as ViewLoadingStateBinding,
) {
    /**
     * mapBindings walks the inflated root once and fills a 37-slot array. Tagged views land at
     * their tag index, the included loading-state layout lands at 19, and views that have only an
     * id land at 20 through 36, as sViewsWithIds assigns them.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds),
    )

    /**
     * Pushes each edit of firstEditText into amountInput. With no view model, or with a null
     * amountInput, the edit is dropped and only the view keeps the text.
     */
    @JvmField
    val primaryTextListener = object : InverseBindingListener {
        override fun onChange() {
        val s = TextViewBindingAdapter.getTextString(firstEditText)
        val viewModel = viewModel
        if (viewModel != null) {
           viewModel.amountInput?.value = s
        }
       }
    }

    /**
     * Same path for secondEditText into remark; the reverse direction writes remark back into this
     * field only when bit 0x10000 or a view-model bit is set.
     */
    @JvmField
    val secondaryTextListener = object : InverseBindingListener {
        override fun onChange() {
        val s = TextViewBindingAdapter.getTextString(secondEditText)
        val viewModel = viewModel
        if (viewModel != null) {
           viewModel.remark?.value = s
        }
       }
    }

    /**
     * The five spinner listeners write the current selection back into their LiveData. Each reads
     * viewModel at call time, so they keep working after the view model is swapped.
     */
    @JvmField
    val firstSpinnerListener = object : InverseBindingListener {
        override fun onChange() {
        val selected = SpinnerBindingExtensions.getSpinnerSelectedItem(firstSpinner)
        val viewModel = viewModel
        if (viewModel != null) {
           // A cleared selection is written as null rather than skipped, so the LiveData follows
           // the spinner even when nothing is selected.
           viewModel.selectedCurrency?.value = selected as CurrencyItem?
        }
       }
    }

    @JvmField
    val secondSpinnerListener = object : InverseBindingListener {
        override fun onChange() {
        val selected = SpinnerBindingExtensions.getSpinnerSelectedItem(secondSpinner)
        val viewModel = viewModel
        if (viewModel != null) {
           viewModel.selectedBank?.value = selected as BankItem?
        }
       }
    }

    @JvmField
    val thirdSpinnerListener = object : InverseBindingListener {
        override fun onChange() {
        val selected = SpinnerBindingExtensions.getSpinnerSelectedItem(thirdSpinner)
        val viewModel = viewModel
        if (viewModel != null) {
           viewModel.selectedAccount?.value = selected as CashDepositInfo.DepositBankList?
        }
       }
    }

    @JvmField
    val fourthSpinnerListener = object : InverseBindingListener {
        override fun onChange() {
        val selected = SpinnerBindingExtensions.getSpinnerSelectedItem(fourthSpinner)
        val viewModel = viewModel
        if (viewModel != null) {
           viewModel.selectedChannel?.value = selected as CashDepositInfo.DepositChannelList?
        }
       }
    }

    @JvmField
    val fifthSpinnerListener = object : InverseBindingListener {
        override fun onChange() {
        val selected = SpinnerBindingExtensions.getSpinnerSelectedItem(fifthSpinner)
        val viewModel = viewModel
        if (viewModel != null) {
           // The date spinner's selection is cast to String, unlike the four typed item classes
           // used above.
           viewModel.selectedDate?.value = selected as String?
        }
       }
    }

    /**
     * Bit layout: bits 0 through 21 mark a changed LiveData slot (slot n sets 1 shl n, so slot 9
     * sets 0x200), 0x400000 marks a replaced view model and 0x800000 marks a full invalidation. It
     * starts at -1, and init replaces it before any pass runs.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Its visibility and the progress bar inside it follow submitStatus; it is taken from slot 17
     * because it is not among the views passed to the base constructor.
     */
    @JvmField
    val loadingContainer: FrameLayout

    /**
     * Slot 18; shows the raw submitStatus number as its progress.
     */
    @JvmField
    val loadingProgress: ProgressBar

    /**
     * Clears the tags that mapBindings used to locate each bound view. It then links the included
     * binding and stores this binding on the root, which is how DataBindingUtil.getBinding finds
     * it from the view.
     */
    init {
        amountTextView.setTag(null)
        firstEditText.setTag(null)
        secondEditText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        loadingContainer = bindings[17] as FrameLayout
        loadingContainer.setTag(null)
        loadingProgress = bindings[18] as ProgressBar
        loadingProgress.setTag(null)
        firstRecyclerView.setTag(null)
        secondRecyclerView.setTag(null)
        firstSpinner.setTag(null)
        secondSpinner.setTag(null)
        thirdSpinner.setTag(null)
        fourthSpinner.setTag(null)
        fifthSpinner.setTag(null)
        firstTextView.setTag(null)
        secondTextView.setTag(null)
        fourthTextView.setTag(null)
        fifthTextView.setTag(null)
        sixthTextView.setTag(null)
        eighthTextView.setTag(null)
        setContainedBinding(loadingStateBinding)
        setRootTag(root)
        // The first pass runs with only the full-invalidation bit set. Every mask in
        // executeBindings contains that bit, so the first pass touches every view and attaches all
        // seven listeners.
        invalidateAll()
    }

    /**
     * The field is assigned before the bit is set, so the pass that the bit triggers already reads
     * the new instance.
     */
    override fun setViewModel(viewModel: CashDepositViewModel?) {
        this.viewModel = viewModel
        // Every read mask includes 0x400000, so the next pass re-reads all values and moves each
        // LiveData observer from the old view model's LiveData onto the new one's.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400000L }
        // Id 25 is the same variable id that setVariable accepts.
        notifyPropertyChanged(25)
        requestRebind()
    }

    override fun executeBindings() {
        var currentDirtyFlags: Long
        // The mask is taken and zeroed under the lock. A change that lands during the pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            currentDirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // viewModel is read once, so the whole pass works against one instance even if
        // setViewModel runs meanwhile.
        val viewModel = viewModel
        // These defaults apply whenever the view model or a LiveData is null. With a null view
        // model, texts are cleared, spinners get null lists and the loading-state root is hidden.
        // loadingContainer still shows, as the submitStatus read explains.
        var isSubmitStatusGreaterBool = false
        var submitStatusIntOrNull = 0
        var bankSelectionKeyListGetValue: List<*>? = null
        var amountInputGetValue: String? = null
        var featureEnabledGetValueBool = false
        var selectedCurrencyGetValue: Any? = null
        var remarkGetValue: String? = null
        var historyItemListGetValue: List<HistoryItem>? = null
        var attachmentsGetValue: List<FileItem>? = null
        var currencyListGetValue: List<*>? = null
        var retryActionObject: DispatchingClickListener? = null
        var userCodeObject: String? = null
        var userNameObject: String? = null
        var isLoadingGetValueBool = false
        var isShowCutOffTimeMsgGetValueBool = false
        var selectedBankGetValue: Any? = null
        var accountListGetValue: List<*>? = null
        var selectedAccountGetValue: Any? = null
        var channelListGetValue: List<*>? = null
        var selectedChannelGetValue: Any? = null
        var dateListGetValue: List<*>? = null
        var selectedDateGetValue: Any? = null
        var historySubtitleGetValue: String? = null
        var submitTimeGetValue: String? = null
        var historyTitleGetValue: String? = null
        // Groups the reads for slots 0, 1 and 3 through 7. Any dirty bit other than 0x4 opens this
        // block, and each inner mask then narrows to one slot.
        if ((currentDirtyFlags and 0xfffffbL) != 0L) {
            // Each inner mask is one slot bit plus 0xc00000; for dateList that is 0x1 | 0xc00000 =
            // 0xc00001. Passing a null LiveData to updateLiveDataRegistration drops that slot's
            // observer.
            if ((currentDirtyFlags and 0xc00001L) != 0L) {
                run {
                    val liveData1 = viewModel?.dateList
                    updateLiveDataRegistration(0, liveData1)
                    if (liveData1 != null) {
                        // A missing value reaches setSpinnerItems as null.
                        dateListGetValue = liveData1.value
                    }
                }
            }
            if ((currentDirtyFlags and 0xc00002L) != 0L) {
                run {
                    val liveData2 = viewModel?.isLoading
                    updateLiveDataRegistration(1, liveData2)
                    if (liveData2 != null) {
                        // safeUnbox turns a null Boolean into false, so an unset isLoading hides
                        // the loading state.
                        isLoadingGetValueBool = ViewDataBinding.safeUnbox(liveData2.value)
                    }
                }
            }
            if ((currentDirtyFlags and 0xc00008L) != 0L) {
                run {
                    val liveData3 = viewModel?.selectedChannel
                    updateLiveDataRegistration(3, liveData3)
                    if (liveData3 != null) {
                        selectedChannelGetValue = liveData3.value
                    }
                }
            }
            if ((currentDirtyFlags and 0xc00010L) != 0L) {
                run {
                    val liveData4 = viewModel?.selectedDate
                    updateLiveDataRegistration(4, liveData4)
                    if (liveData4 != null) {
                        selectedDateGetValue = liveData4.value
                    }
                }
            }
            if ((currentDirtyFlags and 0xc00020L) != 0L) {
                run {
                    val liveData5 = viewModel?.featureEnabled
                    updateLiveDataRegistration(5, liveData5)
                    if (liveData5 != null) {
                        // A null featureEnabled unboxes to false, which disables amountTextView
                        // further down.
                        featureEnabledGetValueBool = ViewDataBinding.safeUnbox(liveData5.value)
                    }
                }
            }
            if ((currentDirtyFlags and 0xc00040L) != 0L) {
                run {
                    val liveData6 = viewModel?.currencyList
                    updateLiveDataRegistration(6, liveData6)
                    if (liveData6 != null) {
                        currencyListGetValue = liveData6.value
                    }
                }
            }
            if ((currentDirtyFlags and 0xc00080L) != 0L) {
                run {
                    val liveData7 = viewModel?.submitTime
                    updateLiveDataRegistration(7, liveData7)
                    if (liveData7 != null) {
                        submitTimeGetValue = liveData7.value
                    }
                }
            }
        }
        // These three are plain properties, not LiveData. No observer tracks them, so they are
        // re-read only when the view model is replaced or everything is invalidated.
        if ((currentDirtyFlags and 0xc00000L) != 0L) {
            retryActionObject = viewModel?.retryAction
            userCodeObject = viewModel?.userCode
            userNameObject = viewModel?.userName
        }
        if ((currentDirtyFlags and 0xc00100L) != 0L) {
            run {
                val liveData = viewModel?.selectedCurrency
                updateLiveDataRegistration(8, liveData)
                if (liveData != null) {
                    selectedCurrencyGetValue = liveData.value
                }
            }
        }
        if ((currentDirtyFlags and 0xc00200L) != 0L) {
            run {
                val liveData = viewModel?.attachments
                updateLiveDataRegistration(9, liveData)
                if (liveData != null) {
                    attachmentsGetValue = liveData.value
                }
            }
        }
        // A null value gives false, and fourthTextView is then gone.
        if ((currentDirtyFlags and 0xc00400L) != 0L) {
            run {
                val liveData = viewModel?.isShowCutOffTimeMsg
                updateLiveDataRegistration(10, liveData)
                if (liveData != null) {
                    isShowCutOffTimeMsgGetValueBool = ViewDataBinding.safeUnbox(liveData.value)
                }
            }
        }
        if ((currentDirtyFlags and 0xc00800L) != 0L) {
            run {
                val liveData = viewModel?.bankSelectionKey
                updateLiveDataRegistration(11, liveData)
                if (liveData != null) {
                    bankSelectionKeyListGetValue = liveData.value
                }
            }
        }
        if ((currentDirtyFlags and 0xc01000L) != 0L) {
            run {
                val liveData = viewModel?.channelList
                updateLiveDataRegistration(12, liveData)
                if (liveData != null) {
                    channelListGetValue = liveData.value
                }
            }
        }
        if ((currentDirtyFlags and 0xc02000L) != 0L) {
            run {
                val liveData = viewModel?.historyTitle
                updateLiveDataRegistration(13, liveData)
                if (liveData != null) {
                    historyTitleGetValue = liveData.value
                }
            }
        }
        if ((currentDirtyFlags and 0xc04000L) != 0L) {
            run {
                // notice fills historySubtitleGetValue, which ends up in fifthTextView.
                val liveData = viewModel?.notice
                updateLiveDataRegistration(14, liveData)
                if (liveData != null) {
                    historySubtitleGetValue = liveData.value
                }
            }
        }
        if ((currentDirtyFlags and 0xc08000L) != 0L) {
            run {
                val liveData = viewModel?.accountList
                updateLiveDataRegistration(15, liveData)
                if (liveData != null) {
                    accountListGetValue = liveData.value
                }
            }
        }
        if ((currentDirtyFlags and 0xc10000L) != 0L) {
            run {
                val liveData = viewModel?.remark
                updateLiveDataRegistration(16, liveData)
                if (liveData != null) {
                    remarkGetValue = liveData.value
                }
            }
        }
        if ((currentDirtyFlags and 0xc20000L) != 0L) {
            run {
                // Unlike the other reads, this one unboxes even when liveData is null.
                val liveData = viewModel?.submitStatus
                updateLiveDataRegistration(17, liveData)
                // A missing value unboxes to 0, which still counts as visible
                submitStatusIntOrNull = ViewDataBinding.safeUnbox(liveData?.value)
                // Example: a status of 40 shows the container with progress 40, while -1 or any
                // lower value hides it.
                isSubmitStatusGreaterBool = submitStatusIntOrNull > -1
            }
        }
        if ((currentDirtyFlags and 0xc40000L) != 0L) {
            run {
                val liveData = viewModel?.selectedAccount
                updateLiveDataRegistration(18, liveData)
                if (liveData != null) {
                    selectedAccountGetValue = liveData.value
                }
            }
        }
        if ((currentDirtyFlags and 0xc80000L) != 0L) {
            run {
                val liveData = viewModel?.amountInput
                updateLiveDataRegistration(19, liveData)
                if (liveData != null) {
                    amountInputGetValue = liveData.value
                }
            }
        }
        // selectedBank's slot bit 0x100000 plus 0xc00000 gives mask 0xd00000.
        if ((currentDirtyFlags and 0xd00000L) != 0L) {
            run {
                val liveData = viewModel?.selectedBank
                updateLiveDataRegistration(20, liveData)
                if (liveData != null) {
                    selectedBankGetValue = liveData.value
                }
            }
        }
        // Slot 21 is 0x200000, so the mask is 0xe00000.
        if ((currentDirtyFlags and 0xe00000L) != 0L) {
            run {
                val liveData = viewModel?.historyItemList
                updateLiveDataRegistration(21, liveData)
                if (liveData != null) {
                    historyItemListGetValue = liveData.value
                }
            }
        }
        if ((currentDirtyFlags and 0xc00000L) != 0L) {
            // These are re-applied on the same view-model or full passes that re-read the three
            // plain properties above.
            ViewThrottleBindingAdapter.setThrottledClickListener(this.amountTextView, retryActionObject)
            TextViewBindingAdapter.setText(this.firstTextView, userCodeObject)
            TextViewBindingAdapter.setText(this.secondTextView, userNameObject)
        }
        if ((currentDirtyFlags and 0xc00020L) != 0L) {
            // The enabled state follows featureEnabled; a false or null value disables
            // amountTextView.
            this.amountTextView.isEnabled = featureEnabledGetValueBool
        }
        if ((currentDirtyFlags and 0xc80000L) != 0L) {
            // TextViewBindingAdapter.setText leaves the field alone when the new text equals what
            // it already shows. As a result, the value primaryTextListener just wrote does not
            // echo back and reset the cursor.
            TextViewBindingAdapter.setText(this.firstEditText, amountInputGetValue)
        }
        // Listeners attach only on a full invalidation, either from init or from invalidateAll. A
        // view-model change alone keeps the existing ones, which is enough because they read
        // viewModel when they fire.
        if ((currentDirtyFlags and 0x800000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, primaryTextListener)
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, secondaryTextListener)
            SpinnerBindingExtensions.setInverseBindingListener(this.firstSpinner, firstSpinnerListener)
            SpinnerBindingExtensions.setInverseBindingListener(this.secondSpinner, secondSpinnerListener)
            SpinnerBindingExtensions.setInverseBindingListener(this.thirdSpinner, thirdSpinnerListener)
            SpinnerBindingExtensions.setInverseBindingListener(this.fourthSpinner, fourthSpinnerListener)
            SpinnerBindingExtensions.setInverseBindingListener(this.fifthSpinner, fifthSpinnerListener)
        }
        // Same no-echo behaviour as firstEditText, for remark and secondaryTextListener.
        if ((currentDirtyFlags and 0xc10000L) != 0L) {
            TextViewBindingAdapter.setText(this.secondEditText, remarkGetValue)
        }
        // The container's visibility and the progress value both come from one unboxed
        // submitStatus. Negative statuses also reach the progress bar unchanged, while the
        // container is hidden.
        if ((currentDirtyFlags and 0xc20000L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.loadingContainer, isSubmitStatusGreaterBool)
            this.loadingProgress.progress = submitStatusIntOrNull
        }
        // A null list is skipped and the current items stay. When a non-null list arrives,
        // firstRecyclerView must already hold a DepositHistoryItemListAdapter, or the cast throws.
        if ((currentDirtyFlags and 0xe00000L) != 0L) {
            val historyItemList = historyItemListGetValue
            if (historyItemList != null) {
                (this.firstRecyclerView.adapter as DepositHistoryItemListAdapter).submitList(historyItemList)
            }
        }
        // Same rule for attachments: secondRecyclerView must already hold a FileItemListAdapter
        // before a non-null list is submitted.
        if ((currentDirtyFlags and 0xc00200L) != 0L) {
            val attachments = attachmentsGetValue
            if (attachments != null) {
                (this.secondRecyclerView.adapter as FileItemListAdapter).submitList(attachments)
            }
        }
        // For each spinner the item list is applied before the selection. A pass that changes both
        // therefore sets the selection after the new list is in place.
        if ((currentDirtyFlags and 0xc00040L) != 0L) {
            SpinnerBindingExtensions.setSpinnerItems(this.firstSpinner, currencyListGetValue)
        }
        if ((currentDirtyFlags and 0xc00100L) != 0L) {
            SpinnerBindingExtensions.setSpinnerSelectedValue(this.firstSpinner, selectedCurrencyGetValue)
        }
        // The bank spinner takes its items from bankSelectionKey and its selection from
        // selectedBank.
        if ((currentDirtyFlags and 0xc00800L) != 0L) {
            SpinnerBindingExtensions.setSpinnerItems(this.secondSpinner, bankSelectionKeyListGetValue)
        }
        if ((currentDirtyFlags and 0xd00000L) != 0L) {
            SpinnerBindingExtensions.setSpinnerSelectedValue(this.secondSpinner, selectedBankGetValue)
        }
        // The account spinner pairs accountList with selectedAccount.
        if ((currentDirtyFlags and 0xc08000L) != 0L) {
            SpinnerBindingExtensions.setSpinnerItems(this.thirdSpinner, accountListGetValue)
        }
        if ((currentDirtyFlags and 0xc40000L) != 0L) {
            SpinnerBindingExtensions.setSpinnerSelectedValue(this.thirdSpinner, selectedAccountGetValue)
        }
        // The channel spinner pairs channelList with selectedChannel.
        if ((currentDirtyFlags and 0xc01000L) != 0L) {
            SpinnerBindingExtensions.setSpinnerItems(this.fourthSpinner, channelListGetValue)
        }
        if ((currentDirtyFlags and 0xc00008L) != 0L) {
            SpinnerBindingExtensions.setSpinnerSelectedValue(this.fourthSpinner, selectedChannelGetValue)
        }
        // The date spinner pairs dateList with selectedDate.
        if ((currentDirtyFlags and 0xc00001L) != 0L) {
            SpinnerBindingExtensions.setSpinnerItems(this.fifthSpinner, dateListGetValue)
        }
        if ((currentDirtyFlags and 0xc00010L) != 0L) {
            SpinnerBindingExtensions.setSpinnerSelectedValue(this.fifthSpinner, selectedDateGetValue)
        }
        // fourthTextView shows only while isShowCutOffTimeMsg is true.
        if ((currentDirtyFlags and 0xc00400L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.fourthTextView, isShowCutOffTimeMsgGetValueBool)
        }
        if ((currentDirtyFlags and 0xc04000L) != 0L) {
            TextViewBindingAdapter.setText(this.fifthTextView, historySubtitleGetValue)
        }
        if ((currentDirtyFlags and 0xc00080L) != 0L) {
            TextViewBindingAdapter.setText(this.sixthTextView, submitTimeGetValue)
        }
        if ((currentDirtyFlags and 0xc02000L) != 0L) {
            TextViewBindingAdapter.setText(this.eighthTextView, historyTitleGetValue)
        }
        if ((currentDirtyFlags and 0xc00002L) != 0L) {
            // The whole included loading-state view follows isLoading.
            BindingAdapters.setVisibleOrGone(this.loadingStateBinding.root, isLoadingGetValueBool)
        }
        // Runs the included binding's own pending bindings after this binding's views are updated,
        // in the same pass.
        executeBindingsOn(this.loadingStateBinding)
    }

    /**
     * Reads the flags under the same lock that writers use. A pending change in the included
     * binding alone also makes this binding report pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (loadingStateBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because the full-invalidation bit is in every mask and
            // makes any other set bits redundant for the coming pass.
            mDirtyFlags = 0x800000L
        }
        // Invalidates the included binding too, so both rebind fully together.
        loadingStateBinding.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration, so slot n goes to
     * onChangeSlotN. A true result is what makes the base class request a rebind; unknown slots
     * return false and cause none.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeSlot0(fieldId)
            1 -> return onChangeSlot1(fieldId)
            2 -> return onChangeSlot2(fieldId)
            3 -> return onChangeSlot3(fieldId)
            4 -> return onChangeSlot4(fieldId)
            5 -> return onChangeSlot5(fieldId)
            6 -> return onChangeSlot6(fieldId)
            7 -> return onChangeSlot7(fieldId)
            8 -> return onChangeSlot8(fieldId)
            9 -> return onChangeSlot9(fieldId)
            10 -> return onChangeSlot10(fieldId)
            11 -> return onChangeSlot11(fieldId)
            12 -> return onChangeSlot12(fieldId)
            13 -> return onChangeSlot13(fieldId)
            14 -> return onChangeSlot14(fieldId)
            15 -> return onChangeSlot15(fieldId)
            16 -> return onChangeSlot16(fieldId)
            17 -> return onChangeSlot17(fieldId)
            18 -> return onChangeSlot18(fieldId)
            19 -> return onChangeSlot19(fieldId)
            20 -> return onChangeSlot20(fieldId)
            21 -> return onChangeSlot21(fieldId)
        }
        return false
    }

    /**
     * Each onChangeSlotN sets bit 1 shl N under the lock and returns true only for field id 0, the
     * id that LiveData changes arrive with. Here slot 0 sets 0x1, which makes the next pass
     * re-read dateList and reapply the date spinner's items.
     */
    fun onChangeSlot0(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Slot 1 (0x2) covers isLoading.
     */
    fun onChangeSlot1(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onChangeSlot2(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Slot 3 (0x8) covers selectedChannel.
     */
    fun onChangeSlot3(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Slot 4 (0x10) covers selectedDate.
     */
    fun onChangeSlot4(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Slot 5 (0x20) covers featureEnabled.
     */
    fun onChangeSlot5(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Slot 6 (0x40) covers currencyList.
     */
    fun onChangeSlot6(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Slot 7 (0x80) covers submitTime.
     */
    fun onChangeSlot7(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Slot 8 (0x100) covers selectedCurrency.
     */
    fun onChangeSlot8(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * Slot 9 (0x200) covers attachments.
     */
    fun onChangeSlot9(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    fun onChangeSlot10(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    fun onChangeSlot11(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    fun onChangeSlot12(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    fun onChangeSlot13(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    fun onChangeSlot14(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
            }
            return true
        }
        return false
    }

    /**
     * Slot 15 (0x8000) covers accountList.
     */
    fun onChangeSlot15(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8000L
            }
            return true
        }
        return false
    }

    fun onChangeSlot16(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10000L
            }
            return true
        }
        return false
    }

    /**
     * Slot 17 (0x20000) covers submitStatus, which drives both loadingContainer and
     * loadingProgress.
     */
    fun onChangeSlot17(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20000L
            }
            return true
        }
        return false
    }

    fun onChangeSlot18(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40000L
            }
            return true
        }
        return false
    }

    /**
     * Slot 19 (0x80000) covers amountInput. When only this bit is set, the pass enters the outer
     * block but skips its reads, then reads amountInput and sets firstEditText's text.
     */
    fun onChangeSlot19(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80000L
            }
            return true
        }
        return false
    }

    fun onChangeSlot20(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100000L
            }
            return true
        }
        return false
    }

    /**
     * Slot 21 (0x200000) covers historyItemList.
     */
    private fun onChangeSlot21(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200000L
            }
            return true
        }
        return false
    }

    /**
     * The included binding gets the same owner, so its LiveData observers follow the same
     * lifecycle as this binding's.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingStateBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 25, the view model, is accepted. Any other id returns false and changes
     * nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            25 -> {
                setViewModel(variable as CashDepositViewModel?)
                return true
            }
            else -> return false
        }
    }

    companion object {
        /**
         * Include table sized to the same 37 slots as the bindings array.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(37)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // The root, at slot 0, holds one include: view_loading_state at bindings index 19,
            // which the constructor casts to ViewLoadingStateBinding.
            sIncludes.setIncludes(0, arrayOf("view_loading_state"), intArrayOf(19), intArrayOf(R.layout.view_loading_state))
            // These views have ids but no binding expressions. They get the fixed indexes 20
            // through 36, and the constructor reads ivBack, tvCamera and tvUpload from three of
            // them.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.topBarLayout, 20)
            sViewsWithIds.put(R.id.ivBack, 21)
            sViewsWithIds.put(R.id.guideline, 22)
            sViewsWithIds.put(R.id.tvTopTitle, 23)
            sViewsWithIds.put(R.id.tvAccountTitle, 24)
            sViewsWithIds.put(R.id.tvAccountNameTitle, 25)
            sViewsWithIds.put(R.id.tvChannelTitle, 26)
            sViewsWithIds.put(R.id.tvAmountTitle, 27)
            sViewsWithIds.put(R.id.tvBankTitle, 28)
            sViewsWithIds.put(R.id.tvBankAccountTitle, 29)
            sViewsWithIds.put(R.id.tvDateTitle, 30)
            sViewsWithIds.put(R.id.tvTimeTitle, 31)
            sViewsWithIds.put(R.id.tvRefNoTitle, 32)
            sViewsWithIds.put(R.id.tvProofTitle, 33)
            sViewsWithIds.put(R.id.tvCamera, 34)
            sViewsWithIds.put(R.id.tvUpload, 35)
            sViewsWithIds.put(R.id.tvImportantNoticeTitle, 36)
        }
    }
}
