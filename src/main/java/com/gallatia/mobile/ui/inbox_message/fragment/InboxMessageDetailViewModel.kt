package com.gallatia.mobile.ui.inbox_message.fragment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.request.MessageReadStatusRequest
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.ui.inbox_message.data.InboxMessageItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class InboxMessageDetailViewModel @Inject constructor(
    state: SavedStateHandle,
    val restApi: RestApiService,
    val userRepo: UserRepository,
) : ViewModel() {
    companion object {
    }

    val item = state.get<InboxMessageItem>("STATE_KEY_INBOX_MESSAGE_ITEM")

    /**
     * Runs in viewModelScope, so the request is cancelled when this view model is cleared.
     */
    fun read(id: String) {
        viewModelScope.launch {
            // Any failure, including cancellation, is only logged and swallowed; the screen never
            // shows an error and the unread count keeps its old value.
            try {
                val response =
                    restApi.markMessageRead(
                        userRepo.getBearerToken(),
                        MessageReadStatusRequest(
                            type = MessageReadStatusRequest.Type.MESSAGE.value,
                            messageID = id,
                        ),
                        Statistics.ApiKey.api_message_read_status,
                    )

                when {
                    response.isSuccessful -> {
                        // An empty success body leaves userRepo.unreadCount untouched.
                        response.body()?.let { subData ->
                            userRepo.unreadCount.value = subData.count
                        }
                    }
                    else -> Timber.e(response.errorBody()?.string())
                }
            } catch (error: Throwable) {
                Timber.e(error)
            }
        }
    }
}
