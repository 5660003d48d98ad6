/*
 * Backs the cash withdrawal screen: one fetch of withdrawal info, restarted each time
 * refreshTrigger is set, feeds a Resource stream from which loading state, feature flags, bank
 * list, balance, history and notices are mapped. Submitting or deleting a record starts a separate
 * request. That request's result LiveData is added for a while as a source of isLoading and of the
 * shared navigation event stream. A success sets refreshTrigger so the info is fetched again, and
 * navigation events reach the screen wrapped in Event.
 */
package com.gallatia.mobile.ui.cashwithdraw.fragment

import com.gallatia.mobile.data.model.request.WithdrawRequest
import android.content.res.Resources
import com.gallatia.mobile.data.api.ApiResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.CashWithdrawalInfo
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource
import com.gallatia.mobile.ui.cashwithdraw.data.WithdrawalHistoryItem
import com.gallatia.mobile.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CashWithdrawalViewModel @Inject constructor(
    val resources: Resources,
    val restApiService: RestApiService,
    val userRepository: UserRepository
) : ViewModel() {

    sealed class Navigator {
        data class ShowAlertDialog(val str: String) : Navigator()
        data class ShowToast(val str: String) : Navigator()
        object ShowRegisterNewBankDialog : Navigator()
        object ToAddNewBankActivity : Navigator()
    }

    /**
     * Written by the info fetch and by the submit and delete result observers, which add their
     * result LiveData here as sources and remove it once it finishes.
     */
    val _navigationEvents = MediatorLiveData<Event<Navigator>>()
    val navigationEventSource: LiveData<Event<Navigator>> = _navigationEvents
    val navigationEvents get() = _navigationEvents
    /**
     * Starts at true so the first observation fetches. Each set, even to the same value, makes
     * switchMap build a new resource and call the API again.
     */
    val refreshTrigger = MutableLiveData<Boolean>(true)

    private val responseData = refreshTrigger.switchMap {
        object : NetworkOnlyResource<CashWithdrawalInfo, CashWithdrawalInfo.Wrapper>() {
            override fun createCall(): LiveData<ApiResponse<CashWithdrawalInfo.Wrapper>> {
                return restApiService.getCashWithdrawal(
                    userRepository.bearerToken,
                    userRepository.profileId,
                    Statistics.ApiKey.api_withdrawal
                )
            }

            override fun processResponse(response: ApiSuccessResponse<CashWithdrawalInfo.Wrapper>): CashWithdrawalInfo {
                val responseBody = response.body
                val clientBankList = responseBody.info.clientBankData
                if (clientBankList.isNullOrEmpty()) {
                    // Signals the screen on every fetch that returns no banks, whether the list is
                    // null or empty. The info is still returned.
                    _navigationEvents.value = Event(Navigator.ShowRegisterNewBankDialog)
                }
                return responseBody.info
            }
        }.resultLiveData
    }

    /**
     * Shared by the info fetch and every pending submit or delete, so the last source to emit
     * decides the flag.
     */
    val isLoading = MediatorLiveData<Boolean>().apply {
        addSource(responseData) {
            value = it.status == Status.LOADING
        }
    }

    val cashWithdrawalInfo: LiveData<CashWithdrawalInfo?> = responseData.map { it.data }

    // A missing flag counts as enabled
    val featureEnabled = cashWithdrawalInfo.map {
        it?.featureEnabled == "Y" || it?.featureEnabled == null
    }

    val featureNotice = cashWithdrawalInfo.map {
        it?.featureNotice
    }

    val userId = userRepository.sessionToken

    val clientBankList = cashWithdrawalInfo.map {
        it?.clientBankData
    }

    /**
     * Every new bank list resets the selection to its first entry, or to null when the list is
     * null or empty. For example, after a refresh returning banks A and B, a previously chosen B
     * reverts to A.
     */
    val selectedClientBank = MediatorLiveData<CashWithdrawalInfo.ClientBankInfo?>().apply {
        addSource(clientBankList) { clientBankList ->
            value = clientBankList?.firstOrNull()
        }
    }

    val availableCash = cashWithdrawalInfo.map {
        it?.availableCash ?: ""
    }

    val historyTitle = cashWithdrawalInfo.map {
        // Null when the response has no start date; otherwise the date is formatted into the
        // reminder string.
        it?.withdrawRecordFromDate?.let { date ->
            resources.getString(R.string.withdraw_record_remind, date)
        }
    }

    val historyItemList = cashWithdrawalInfo.map { cashWithdrawalInfo ->
        val history = cashWithdrawalInfo?.recentWithdrawal
        // Never yields an empty list: a null or empty history becomes a single NoItem placeholder,
        // while three records become three Item entries.
        if (!history.isNullOrEmpty()) {
            ArrayList(history.map {
                WithdrawalHistoryItem.Item(it)
            })
        } else {
            arrayListOf(WithdrawalHistoryItem.NoItem)
        }
    }

    val notice = cashWithdrawalInfo.map { it?.importantNotice ?: "" }

    val withdrawAmount = MutableLiveData("")

    val firstClickListener = CashWithdrawSubmitClickListener(this, 0)

    val secondClickListener = CashWithdrawSubmitClickListener(this, 1)

    /**
     * Each call builds its own request; both observers detach themselves once it leaves LOADING.
     */
    fun onClickSubmit(requestData: WithdrawRequest) {
        val data = SubmitWithdrawalResource(this, requestData).resultLiveData
        isLoading.addSource(data, SubmitLoadingObserver(this, data))
        _navigationEvents.addSource(data, SubmitResultObserver(this, data))
    }

    fun deleteHistory(historyId: String) {
        val data = DeleteHistoryResource(this, historyId).resultLiveData
        isLoading.addSource(data, DeleteHistoryLoadingObserver(this, data))
        _navigationEvents.addSource(data, DeleteHistoryResultObserver(this, data))
    }
}
