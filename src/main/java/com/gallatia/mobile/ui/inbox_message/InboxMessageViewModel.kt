/*
 * Drives the inbox screen: it holds a paged list of messages filtered by a category icon and
 * fetched through the REST service with the user's bearer token. Each load appends one server page
 * to messages, and currentList maps that list into display items paired with the current page
 * number. Changing the filter or a clearing refresh cancels any load in flight, returns to page 1
 * and starts over from an empty list. Marking a message read either updates the repository's
 * unread count or emits a one-shot error dialog event.
 */
package com.gallatia.mobile.ui.inbox_message

import androidx.lifecycle.LiveData
import com.gallatia.mobile.utils.ext.extractErrorMessage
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

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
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

    /**
     * Both values come from the launch arguments, and a missing or unknown category falls back to
     * showing all messages.
     */
    private val clientAccountId: String? = state["clientAccountId"]
    private val category: String = state["category"] ?: ""

    private val _selectedIcon = MutableLiveData<ActionIcon>(
        when (category) {
            "DividendMessage" -> ActionIcon.DIVIDEND
            "BroadcastMessage" -> ActionIcon.SYSTEM
            else -> ActionIcon.ALL
        }
    )
    val selectedIcon: LiveData<ActionIcon> get() = _selectedIcon
    private val loading = MutableLiveData(false)
    val pageSize: Int = 20
    /**
     * page is never advanced here, so callers set it before calling loadMessages for a later page.
     */
    var page = 1
    val messages = MutableLiveData<List<Message>>()
    /**
     * Emits the mapped items with the page in effect at that moment; for example, 40 messages held
     * after page 2 give (40 items, 2). A missing read flag counts as read, and only messages with
     * non-blank content are clickable.
     */
    val currentList = MediatorLiveData<Pair<List<InboxMessageItem>, Int>>()
        .apply {
            addSource(messages) { messages ->
                messages?.let {
                    val items = it.map { item ->
                        InboxMessageItem(
                            id = item.id,
                            type = item.type ?: "",
                            timestamp = item.timestamp ?: "",
                            message = item.title ?: "",
                            detail = item.content ?: "",
                            isRead = item.isRead ?: true,
                            isClickable = item.content.isNullOrBlank().not()
                        )
                    }
                    value = items to page
                }
            }
        }
    val isLoadingData = MediatorLiveData<Boolean>()
        .apply {
            addSource(loading) { value = it }
        }
    private var loadJob: Job? = null
    private val _navigation = MutableLiveData<Event<Navigator>>()
    val navigation = _navigation

    /**
     * Appends one page using the current filter key. Appending needs messages to already hold a
     * list, which reset supplies; otherwise nothing is added. Errors are only logged.
     */
    fun loadMessages() {
        loading.value = true
        loadJob = viewModelScope.launch {
            try {
                val resp = restApiService.getMessages(
                    userRepository.getBearerToken(),
                    (_selectedIcon.value ?: ActionIcon.ALL).toRequestKey(),
                    page,
                    pageSize,
                    Statistics.ApiKey.api_messages
                )
                if (resp.isSuccessful) {
                    resp.body()?.item?.let {
                        messages.value = messages.value?.toMutableList()?.apply { addAll(it) }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            } finally {
                // A cancelled load skips this step so it cannot clear the loading flag that the
                // replacing load has just set.
                if (isActive) loading.value = false
            }
        }
    }

    fun reset() {
        // Cancelling first keeps a stale response from appending to the fresh empty list.
        loadJob?.cancel()
        page = 1
        messages.value = ArrayList()
        loadMessages()
    }

    /** Pull to refresh: starts again from page 1 on an empty list, so page 1 is not appended twice. */
    fun refresh(clear: Boolean) {
        if (clear) reset() else loadMessages()
    }

    fun setFilter(action: ActionIcon) {
        // The icon is set before reset so that the new request uses the new filter key.
        _selectedIcon.value = action
        reset()
    }

    /**
     * Sends the read status for one message. On success, the count the server returns becomes the
     * shared unread count; on an error response, the extracted message is posted as a one-shot
     * dialog event. Exceptions are only logged.
     */
    fun read(messageId: String) {
        viewModelScope.launch {
            try {
                val resp = restApiService.markMessageRead(
                    userRepository.getBearerToken(),
                    MessageReadStatusRequest(
                        type = MessageReadStatusRequest.Type.MESSAGE.value,
                        messageID = messageId
                    ),
                    Statistics.ApiKey.api_message_read_status
                )
                if (resp.isSuccessful) {
                    resp.body()?.let {
                        userRepository.unreadCount.value = it.count
                    }
                } else {
                    _navigation.postValue(
                        Event(
                            Navigator.ShowErrorDialog(
                                extractErrorMessage(resp.errorBody())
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
