/*
 * Receives the user-data LiveData started by `requestUserInfo`, stores the account and then emits
 * the follow-up navigation. On error, the message is also shown after the navigation is sent.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import androidx.lifecycle.MediatorLiveData
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.utils.Event
import timber.log.Timber

internal class RequestUserInfoCallback(
    private val model: FidoLoginViewModel,
    private val accountData: MediatorLiveData<UserRepository.CombineUserLiveData>,
    private val event: Event<FidoLoginViewModel.Navigator>?,
    ) :
    (UserRepository.CombineUserLiveData) -> Unit {

    override fun invoke(userData: UserRepository.CombineUserLiveData) {
        // The source is removed on the first emission, so only that value is handled; if it is
        // LOADING, nothing else happens.
        model.navigatorEvents.removeSource(accountData)
        if (userData.status != Status.LOADING) {
            // A missing client id is passed to `addAccount` as an empty string.
            val vc = userData.devicesInfo.data?.clientID ?: ""
            // Moves this client to the front of the stored account list
            model.userRepository.addAccount(vc)

            // The queued event, or Finish when none was given, is sent even when loading failed.
            model.navigatorEvents.value = event ?: Event(FidoLoginViewModel.Navigator.Finish)

            if (userData.status == Status.ERROR) {
                Timber.e(userData.message)
                model.showError(userData.message ?: "refreshUserInfo Error")
            }
        }
    }
}
