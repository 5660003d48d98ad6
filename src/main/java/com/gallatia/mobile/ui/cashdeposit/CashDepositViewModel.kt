/*
 * Drives the cash deposit screen. Each refresh fetches deposit info from the server, and a chain
 * of LiveData transformations turns that info into channel, currency, bank, account and date
 * choices, each defaulting to the first entry of its list. Bank choices depend on both channel and
 * currency, and accounts depend on both bank and currency, so a change upstream moves the
 * downstream picks. Submitting validates the form, sends up to three files as Base64, reports
 * progress through submitStatus and, on success, sets refreshTrigger so the whole chain is fetched
 * again.
 */
package com.gallatia.mobile.ui.cashdeposit

import android.content.res.Resources
import com.gallatia.mobile.data.api.ApiResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import app.click.DispatchingClickListener
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.request.DepositRequest
import com.gallatia.mobile.data.model.request.DepositRequestBody
import com.gallatia.mobile.data.model.response.CashDepositInfo
import com.gallatia.mobile.data.model.response.Result
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource
import com.gallatia.mobile.ui.cashdeposit.data.BankItem
import com.gallatia.mobile.ui.cashdeposit.data.CurrencyItem
import com.gallatia.mobile.ui.cashdeposit.data.FileItem
import com.gallatia.mobile.ui.cashdeposit.data.HistoryItem
import com.gallatia.mobile.utils.ImageUtils
import com.gallatia.mobile.utils.PriceUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class CashDepositViewModel @Inject constructor(
    val resources: Resources,
    val restApi: RestApiService,
    val userRepository: UserRepository
) : ViewModel() {

    /**
     * Enum constants are single shared instances, so str holds whatever text was assigned the last
     * time that constant was emitted; observers read it when the event arrives.
     */
    enum class Navigator(var str: String) {
        NULL(""), SUBMIT(""), CANCEL_HISTORY(""), TOAST(""), AlertDialog("")
    }

    val navigationEvents = MediatorLiveData<Navigator>()
    val navigationAlias = navigationEvents
    val refreshTrigger = MutableLiveData(true)
    val isLoading: MediatorLiveData<Boolean>
    /**
     * -1 means no submission is running and 0 means the request has started; other values are
     * upload progress forwarded from the request body.
     */
    val submitStatus = MediatorLiveData<Int>().apply { value = -1 }
    val userCode = userRepository.sessionToken
    /**
     * Read once at construction: empty when not logged in or when the profile has no client name
     * yet.
     */
    val userName = if (userRepository.isLoggedIn) userRepository.userProfile.value?.basic?.clientName ?: "" else ""
    val amountInput = MutableLiveData("")

    val depositInfo: LiveData<CashDepositInfo?>
    val featureEnabled: LiveData<Boolean>
    val channelList: LiveData<List<CashDepositInfo.DepositChannelList>?>
    val selectedChannel: MediatorLiveData<CashDepositInfo.DepositChannelList>
    val currencyList: LiveData<List<CurrencyItem>>
    val selectedCurrency: MediatorLiveData<CurrencyItem>
    val bankSelectionKey: MediatorLiveData<List<BankItem>>
    val selectedBank: MediatorLiveData<BankItem>
    val accountList: LiveData<List<CashDepositInfo.DepositBankList>?>
    val selectedAccount: MediatorLiveData<CashDepositInfo.DepositBankList>
    val dateList: LiveData<List<String>?>
    val selectedDate: MediatorLiveData<String>
    val submitTime: MutableLiveData<String>
    val remark = MutableLiveData("")
    val historyItemList: LiveData<List<HistoryItem>>
    val historyTitle: LiveData<String>
    val notice: LiveData<String?>

    val attachments = MutableLiveData<List<FileItem>>(emptyList())
    var totalCount = 0
    val isShowCutOffTimeMsg: LiveData<Boolean>
    val retryAction = DispatchingClickListener(2, this)
    val resetTrigger: LiveData<Unit>

    init {
        // Each value set on refreshTrigger starts a new fetch; switchMap drops the previous
        // request's LiveData, so only the latest fetch feeds the chain below.
        val trigger = refreshTrigger.switchMap {
            object : NetworkOnlyResource<CashDepositInfo, CashDepositInfo.Wrapper>() {
                override fun createCall() = restApi.getCashDeposit(
                    userRepository.bearerToken,
                    userRepository.profileId,
                    Statistics.ApiKey.api_deposit
                )

                override fun processResponse(response: ApiSuccessResponse<CashDepositInfo.Wrapper>): CashDepositInfo {
                    // totalCount takes the upload size limit from the response before the info is
                    // passed on.
                    totalCount = response.body.info.uploadFileMaxSizeInMB
                    return response.body.info
                }
            }.getResultLiveData()
        }

        isLoading = MediatorLiveData<Boolean>().apply {
            // Follows only the fetch; submit and delete add their own sources to this mediator
            // later.
            addSource(trigger) { value = it.status == Status.LOADING }
        }

        depositInfo = trigger.map { it.data }

        featureEnabled = depositInfo.map {
            // A missing flag or missing info counts as enabled: "Y" or null gives true, and any
            // other string such as "N" gives false.
            it?.featureEnabled == "Y" || it?.featureEnabled == null
        }

        depositInfo.map { it?.featureNotice }
        channelList = depositInfo.map { it?.depositChannelList }
        selectedChannel = MediatorLiveData<CashDepositInfo.DepositChannelList>().apply {
            // Picks the first channel from each new list; a null or empty list leaves the previous
            // choice in place.
            addSource(channelList) { list -> list?.firstOrNull()?.let { value = it } }
        }

        // Reads depositInfo.value instead of observing it, so this list is rebuilt only when
        // selectedChannel emits. toSet drops repeated currencies by CurrencyItem equality, and FPS
        // hides USD: with HKD and USD rows, FPS yields only HKD.
        currencyList = selectedChannel.map { channel ->
            depositInfo.value?.let {
                it.depositBankList?.map { CurrencyItem(it.currencyCode, it.currencyName) }
                    ?.toSet()?.toList()
            }.orEmpty().run { if (channel?.code == "FPS") filter { it.code != "USD" } else this }
        }

        selectedCurrency = MediatorLiveData<CurrencyItem>().apply {
            addSource(currencyList) { list -> list?.firstOrNull()?.let { value = it } }
        }

        // Rebuild the bank list whenever the currency or the channel changes
        bankSelectionKey = MediatorLiveData<List<BankItem>>().apply {
            // Both sources call the same filter, which reads the other choice's current value
            // itself.
            addSource(selectedCurrency) { filterBankList(this@CashDepositViewModel, this) }
            addSource(selectedChannel) { filterBankList(this@CashDepositViewModel, this) }
        }

        selectedBank = MediatorLiveData<BankItem>().apply {
            addSource(bankSelectionKey) { list -> list?.firstOrNull()?.let { value = it } }
        }

        // Re-subscribes to selectedBank for each currency, then keeps the accounts whose bank id
        // and currency code match the current picks; if no info is loaded the list is null and
        // selectedAccount keeps its old value.
        accountList = selectedCurrency.switchMap { currency ->
            selectedBank.map { bank ->
                depositInfo.value?.depositBankList
                    ?.filter { it.BankID == bank?.code && it.currencyCode == currency?.code }
            }
        }

        selectedAccount = MediatorLiveData<CashDepositInfo.DepositBankList>().apply {
            addSource(accountList) { list -> list?.firstOrNull()?.let { value = it } }
        }

        dateList = depositInfo.map { it?.allowDepositDate }
        selectedDate = MediatorLiveData<String>().apply {
            addSource(dateList) { list -> list?.firstOrNull()?.let { value = it } }
        }

        // Captured once when the ViewModel is created, as hour and minute (for example 14:05), and
        // not updated by later fetches.
        submitTime = MutableLiveData(SimpleDateFormat("HH:mm").format(Date()))

        historyItemList = depositInfo.map {
            when {
                // A null or empty history becomes a single NoItem placeholder, so the list always
                // has one row.
                it?.recentDepositRequest.isNullOrEmpty() -> listOf(HistoryItem.NoItem)
                else -> it?.recentDepositRequest!!.map { HistoryItem.Item(it) }
            }
        }

        historyTitle = depositInfo.map {
            resources.getString(R.string.deposit_record, it?.recentDepositDays.toString())
        }

        notice = depositInfo.map { it?.importantNotice }

        isShowCutOffTimeMsg = depositInfo.map {
            it?.servicePeriod?.let { it.isPassCutOffTime } ?: false
        }
        // Clears the form inputs each time new info arrives, as a side effect of the mapping; map
        // runs only while resetTrigger has an active observer.
        resetTrigger = depositInfo.map {
            attachments.value = listOf()
            remark.value = ""
            amountInput.value = ""
        }
    }

    companion object {
        /**
         * Writes into data only when the info, its bank list, the channel and the currency are all
         * present; otherwise data keeps its last value. Example: rows HSBC/HKD, HSBC/HKD, BOC/HKD
         * and BOC/USD with channel PB and currency HKD give one HSBC item, because PB drops BOC
         * and distinctBy merges the two HSBC rows.
         */
        fun filterBankList(
            model: CashDepositViewModel,
            data: MediatorLiveData<List<BankItem>>
        ) {
            val info = model.depositInfo.value
            val channel = model.selectedChannel.value
            val currency = model.selectedCurrency.value

            info?.depositBankList?.let { list ->
                if (currency != null && channel != null) {
                    data.value = list.run {
                        // Some channels only accept certain banks
                        when (channel.code) {
                            "FPS" -> filter { item -> item.BankID == "HSBC" }
                            "PB" -> filter { item -> item.BankID != "BOC" }
                            else -> this
                        }
                    }.filter { it.currencyCode == currency.code }
                        .map { BankItem(it.BankID, it.bankName) }
                        .distinctBy { it.code }
                }
            }
        }
    }

    /**
     * Checks the amount first and the attachments second, showing an alert for the first failure;
     * only when both pass is the request built from the current selections.
     */
    fun onClickSubmit() {
        val list = attachments.value.orEmpty()
        val price = amountInput.value.orEmpty()
        when {
            !PriceUtils.isValidPrice(price) -> navigationEvents.value =
                Navigator.AlertDialog.apply {
                    str = resources.getString(R.string.deposit_price_error)
                }
            list.isEmpty() -> navigationEvents.value =
                Navigator.AlertDialog.apply {
                    str = resources.getString(R.string.deposit_attach_error)
                }
            else -> {
                val depositDate = selectedDate.value.orEmpty()
                val time = submitTime.value
                val bank = selectedBank.value?.code
                val bankAcc = selectedAccount.value?.accNo
                val channel = selectedChannel.value?.code
                val currency = selectedCurrency.value?.code

                // Only the first three attachments are sent; an empty slot leaves both its
                // extension and its Base64 content null.
                val file1 = list.getOrNull(0)?.path
                val file2 = list.getOrNull(1)?.path
                val file3 = list.getOrNull(2)?.path

                val body = DepositRequestBody(
                    DepositRequest(
                        depositDate, time, bank, bankAcc, price, channel, remark.value, currency,
                        file1?.let { ImageUtils.getFileExtension(file1) },
                        file1?.let { ImageUtils.encodeFileBase64(file1) },
                        file2?.let { ImageUtils.getFileExtension(file2) },
                        file2?.let { ImageUtils.encodeFileBase64(file2) },
                        file3?.let { ImageUtils.getFileExtension(file3) },
                        file3?.let { ImageUtils.encodeFileBase64(file3) }
                    )
                )

                val data = object : NetworkOnlyResource<Result, Result.Wrapper>() {
                    override fun createCall(): LiveData<ApiResponse<Result.Wrapper>> {
                        return restApi.createCashDeposit(
                            userRepository.bearerToken, userRepository.profileId, body,
                            Statistics.ApiKey.api_deposit_post
                        )
                    }

                    override fun processResponse(response: ApiSuccessResponse<Result.Wrapper>): Result {
                        return response.body.result
                    }
                }.getResultLiveData()

                // While the request is loading, this posts 0 and forwards progress from the
                // request body. Any other status resets the value to -1 and detaches both sources,
                // so the next submission starts clean.
                submitStatus.addSource(data) { resource ->
                    if (resource.status == Status.LOADING) {
                        submitStatus.postValue(0)
                        submitStatus.addSource(body.progress) { file ->
                            CoroutineScope(Dispatchers.Default).launch {
                                // Delay each progress update in proportion to its value
                                delay(file * 13L)
                                // Progress that arrives after the request has finished is dropped;
                                // for example, a value of 80 lands after 80 * 13 = 1040 ms, and if
                                // the status is already -1 it is discarded.
                                if (submitStatus.value != -1) {
                                    submitStatus.postValue(file)
                                }
                            }
                        }
                    } else {
                        submitStatus.value = -1
                        submitStatus.removeSource(body.progress)
                        submitStatus.removeSource(data)
                    }
                }

                // On success, this emits SUBMIT with the server status and fetches again; on
                // error, it emits TOAST with the message; while loading, it emits nothing.
                navigationEvents.addSource(data) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            navigationEvents.value =
                                Navigator.SUBMIT.apply {
                                    str = it.data?.status.orEmpty()
                                }
                            // Fetches the info again, so the history shows the new deposit and
                            // the form is cleared.
                            refreshTrigger.value = true
                        }
                        Status.ERROR -> navigationEvents.value =
                            Navigator.TOAST.apply {
                                str = it.message.orEmpty()
                            }
                        else -> {}
                    }
                    if (it.status != Status.LOADING) {
                        isLoading.removeSource(data)
                    }
                }
            }
        }
    }

    /**
     * Starts the delete and attaches two observers to its result, one that mirrors loading into
     * isLoading and one that turns the outcome into a navigation event; each observer removes its
     * source once a final status arrives.
     */
    fun deleteHistory(historyId: String) {
        val data = DeleteHistoryResource(this, historyId).getResultLiveData()
        isLoading.addSource(data, DeleteHistoryLoadingObserver(this, data))
        navigationEvents.addSource(data, DeleteHistoryResultObserver(this, data))
    }

    fun addAttachment(file: File) {
        // The name is URL-encoded as UTF-8, while the raw path is kept for the upload to read. A
        // null attachments value becomes an empty list.
        val name = URLEncoder.encode(file.name, "utf-8")
        val list = attachments.value
        attachments.value = list?.toMutableList()?.apply {
            add(FileItem(name, file.path))
        } ?: listOf()
    }

    /** Drops the attachment whose local copy is at [path]. */
    fun removeAttachment(path: String) {
        // Removes every entry with this path, so duplicates of one file go together.
        attachments.value = attachments.value.orEmpty().filter { it.path != path }
    }
}
