package com.gallatia.mobile.ui.inbox_message

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.request.MessageReadStatusRequest
import com.gallatia.mobile.data.model.response.Message
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.ui.inbox_message.data.ActionIcon
import com.gallatia.mobile.ui.inbox_message.data.InboxMessageItem
import com.gallatia.mobile.utils.Event
import com.gallatia.mobile.utils.ext.extractErrorMessage

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class InboxMessageViewModel @Inject constructor(
    state: SavedStateHandle,
    private val restApiService: RestApiService,
    private val userRepository: UserRepository
) : ViewModel() {

    sealed class Navigator {
        data class ShowErrorDialog(val msg: String) : Navigator()
    }

    private val clientAccountId: String? = state["clientAccountId"]
    private val category: String = state["category"] ?: ""

    /**
     * The starting filter comes from the category argument; a missing or unrecognized category
     * falls back to ALL.
     */
    private val _selectedIcon = MutableLiveData<ActionIcon>(
        when (category) {
            "DividendMessage" -> ActionIcon.DIVIDEND
            "BroadcastMessage" -> ActionIcon.SYSTEM
            else -> ActionIcon.ALL
        }
    )
    private val loading = MutableLiveData(false)
    private val pageSize: Int = 20
    private var page = 1
    private val messages = MutableLiveData<List<Message>>()
    val currentList = MediatorLiveData<Pair<List<InboxMessageItem>, Int>>()
        .apply {
            addSource(messages) { messages ->
                messages?.let {
                    val items = it.map { item ->
                        InboxMessageItem(
                            id = item.id,
                            type = item.type ?: "",
                            timestamp = item.timestamp ?: "",
                            title = item.title ?: "",
                            content = item.content ?: "",
                            unRead = item.isRead ?: true,
                            viewDetails = item.content.isNullOrBlank().not()
                        )
                    }
                    // Each emission pairs the mapped items with the page number they were loaded
                    // for.
                    currentList.value = items to page
                }
            }
        }
    val isLoadingData = MediatorLiveData<Boolean>()
        .apply {
            addSource(loading) { isLoadingData.value = it }
        }
    private val _navigation = MutableLiveData<Event<Navigator>>()
    val navigation = _navigation

    fun loadMessages() {
        // The loading flag is cleared in finally, so a failed response or an exception also ends
        // the loading state.
        loading.value = true
        viewModelScope.launch {
            try {
                val resp = restApiService.getMessages(
                    bearerToken = userRepository.getBearerToken(),
                    type = _selectedIcon.value?.key ?: ActionIcon.ALL.key,
                    page = page,
                    pageSize = pageSize,
                    source = Statistics.ApiKey.api_messages
                )
                if (resp.isSuccessful) {
                    resp.body()?.item?.let {
                        // Appends to the list already held. If no list has been set yet, the
                        // result stays null, so reset seeds an empty list first.
                        messages.value = messages.value?.toMutableList()?.apply { addAll(it) }
                    }
                }
            } catch (e: Exception) {
                // Exceptions are only logged, and the user sees no error.
                Timber.e(e)
            } finally {
                loading.value = false
            }
        }
    }

    /**
     * The page and list are cleared before loading, so the first page is appended to an empty
     * list.
     */
    fun reset() {
        page = 1
        messages.value = ArrayList()
        loadMessages()
    }

    fun setFilter(action: ActionIcon) {
        _selectedIcon.value = action
        reset()
    }

    fun read(messageId: String) {
        viewModelScope.launch {
            try {
                val resp = restApiService.markMessageRead(
                    bearerToken = userRepository.getBearerToken(),
                    body = MessageReadStatusRequest(
                        type = MessageReadStatusRequest.Type.MESSAGE.value,
                        messageId = messageId
                    ),
                    source = Statistics.ApiKey.api_message_read_status
                )
                if (resp.isSuccessful) {
                    resp.body()?.let {
                        // The unread count returned by the server replaces the shared count.
                        userRepository.unreadCount.value = it.count
                    }
                } else {
                    // Failed responses show an error dialog, while exceptions are only logged.
                    _navigation.postValue(
                        Event(
                            Navigator.ShowErrorDialog(
                                resp.errorBody().extractErrorMessage()
                            )
                        )
                    )
                }
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }
}
