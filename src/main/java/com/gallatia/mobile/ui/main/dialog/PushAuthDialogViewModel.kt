/*
 * Backs the push-auth dialog. It reads the account id, login timestamp, session id and language
 * from the saved state, and resolves every displayed text once in init from resources localized to
 * that language. navigatorEvents is the single channel: the click listeners and the reject button
 * listener post to it, and observers read it through navigator.
 */
package com.gallatia.mobile.ui.main.dialog

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.api.RestApiService
import com.gallatia.mobile.data.repository.AppSettingRepository
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.utils.Event
import com.gallatia.mobile.utils.LanguageUtils

import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

@HiltViewModel
class PushAuthDialogViewModel @Inject constructor(
    application: Application,
    state: SavedStateHandle,
    val restApiService: RestApiService,
    val appSettingRepository: AppSettingRepository,
    val userRepo: UserRepository
) : AndroidViewModel(application) {
    /**
     * A missing key gives an empty string rather than null, and the same applies to the timestamp
     * and session id.
     */
    val accountId = state.get<String>("ClientAccountId") ?: ""
    private val loginTimestamp = state.get<String>("LoginTimestamp") ?: ""
    val sessionId = state.get<String>("sessionId") ?: ""
    val lang = state.get<String>("lang") ?: "big5"

    /**
     * Texts come from this language-specific context, not from the device locale, so they follow
     * lang.
     */
    val resources = LanguageUtils.createLocalizedContext(application, lang).resources

    val title: String
    val content: String
    val secondaryContent: String
    val rejectLabel: CharSequence
    val approveLabel: CharSequence
    val rejectTitle: CharSequence
    val systemMessageTitle: CharSequence

    val pendingAuth = userRepo.isLoading

    val navigatorEvents: MutableLiveData<Event<Navigator>> = MutableLiveData()
    /**
     * navigator is the same mutable instance as navigatorEvents, not a read-only view of it.
     */
    val navigator: MutableLiveData<Event<Navigator>> = navigatorEvents

    /**
     * These listeners are built before init runs, but they read view model fields only on click,
     * by which time init has finished.
     */
    val confirmListener = PushAuthClickListener(this, 0)
    val cancelListener = PushAuthClickListener(this, 1)

    init {
        title = resources.getString(R.string.push_auth_title)
        secondaryContent = resources.getString(R.string.push_auth_content_2)
        rejectLabel = resources.getText(R.string.common_reject)
        approveLabel = resources.getText(R.string.common_approve)
        rejectTitle = resources.getText(R.string.push_auth_reject_title)
        systemMessageTitle = resources.getText(R.string.common_system_message)

        // The timestamp is in seconds and is multiplied by 1000 for Date. For example, "5" becomes
        // Date(5000), formatted in the default time zone. An empty or non-numeric value throws,
        // and the time shows as "unknown".
        val signTime = try {
            val sdf = SimpleDateFormat("HH:mm:ss, yyyy-MM-dd")
            val time = loginTimestamp.toLong()
            sdf.format(Date(time * 1000))
        } catch (e: Exception) {
            "unknown"
        }

        // The account id and formatted time are the two format arguments of the first content
        // string.
        content = resources.getString(R.string.push_auth_content_1, accountId, signTime)
    }

    sealed class Navigator {
        object CancelClicked : Navigator()

        object Success : Navigator()

        data class ShowErrorDialog(val msg: String) : Navigator()

        object Cancel : Navigator()
    }
}
