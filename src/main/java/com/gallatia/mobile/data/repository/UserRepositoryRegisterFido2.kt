/*
 * Receives the make-credential options reply for a FIDO2 registration and carries the constructor
 * arguments through to registerFidoResponse. Each outcome first drops this call's hash from the
 * repository's pendingCalls. A failure then reports -1 and a message to the FidoCallback. A
 * response is handed to registerFidoResponse in a coroutine.
 */
package com.gallatia.mobile.data.repository

import com.gallatia.mobile.data.model.fido.MakeCredentialOptionsResponse
import com.gallatia.mobile.ui.debug.BiometricUserConsentUI
import com.gallatia.mobile.ui.login_fido.const_.FidoBioAuthType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class UserRepositoryRegisterFido2 internal constructor(
    private val repository: UserRepository,
    private val authType: FidoBioAuthType,
    private val callback: FidoCallback,
    private val biometricRequired: Boolean,
    private val consentUI: BiometricUserConsentUI,
    private val username: String,
    private val origin: String
) : Callback<MakeCredentialOptionsResponse.Wrapper> {

    override fun onFailure(
        call: Call<MakeCredentialOptionsResponse.Wrapper>,
        throwable: Throwable
    ) {
        val pendingCalls = repository.pendingCalls
        // The entry is keyed by call.hashCode(). The same collection is assigned back so that
        // observers of pendingCalls see the removal. A null collection stays null.
        pendingCalls.value = pendingCalls.value?.also { it.remove(call.hashCode()) }
        Timber.e(throwable)
        // The fixed text stands in when the throwable has no message.
        callback.invoke(-1, throwable.message ?: "makeCredentialOptions onFailure")
    }

    override fun onResponse(
        call: Call<MakeCredentialOptionsResponse.Wrapper>,
        response: Response<MakeCredentialOptionsResponse.Wrapper>
    ) {
        val pendingCalls = repository.pendingCalls
        pendingCalls.value = pendingCalls.value?.also { it.remove(call.hashCode()) }
        // registerFidoResponse runs inside a fresh coroutine on the Main dispatcher, so this
        // method returns before the response is processed.
        CoroutineScope(Dispatchers.Main).launch {
            registerFidoResponse(
                response,
                repository,
                authType,
                callback,
                biometricRequired,
                consentUI,
                username,
                origin
            )
        }
    }
}
