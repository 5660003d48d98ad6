/*
 * Holds the dialog's form state, reading the account id and type from saved state, and emits
 * navigation events that the fragment acts on. onSubmit only checks the password; the login itself
 * runs in the parent screen's view model.
 */
package com.gallatia.mobile.ui.login_fido.fragment

import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.gallatia.mobile.data.repository.UserRepository
import com.gallatia.mobile.ui.login_fido.const_.FidoBioAuthType
import com.gallatia.mobile.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FidoBioAuthRegisterSetupViewModel @Inject constructor(
    state: SavedStateHandle,
    userRepository: UserRepository,
) : ViewModel() {
    val userState = userRepository.isLoading

    val accountId = state.get<String>("_account_id_") ?: ""
    val type = state.get<FidoBioAuthType>("_type_")
    /**
     * Splits on dashes: "ab-12" gives "ab" and "12". An id with no dash leaves secondToken null,
     * and an empty id gives "" for firstToken.
     */
    val firstToken = accountId.split("-").getOrNull(0)
    val secondToken = accountId.split("-").getOrNull(1)

    val password = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val passwordVisible = MutableLiveData(false)

    sealed class Navigator {
        object ToDismiss : Navigator()
        object OnClick : Navigator()
    }

    internal val resultLiveData = MediatorLiveData<Event<Navigator>>()
    val result = resultLiveData

    @JvmField
    val onTogglePassword: BioAuthSetupClickListener = object : BioAuthSetupClickListener(this, 0) {
        override fun onClick(view: View?) {
            // A null value counts as false, so the first tap makes the password visible.
            passwordVisible.value = !(passwordVisible.value ?: false)
        }
    }

    @JvmField
    val onSubmit: BioAuthSetupClickListener = object : BioAuthSetupClickListener(this, 1) {
        override fun onClick(view: View?) {
            // Blank covers null, empty and whitespace-only input; the method then returns without
            // emitting OnClick.
            if(password.value.isNullOrBlank()) {
                errorMessage.value = "Password cannot be empty"
                return
            }

            resultLiveData.value = Event(Navigator.OnClick)
        }
    }

    companion object
}
