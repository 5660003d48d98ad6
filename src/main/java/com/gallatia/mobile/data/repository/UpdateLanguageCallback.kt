/*
 * Handles the reply to a language-update request: when the body's updateLanguageResult is "OK", it
 * writes the chosen language into the cached user profile; any other outcome is only logged.
 */
package com.gallatia.mobile.data.repository

import com.gallatia.mobile.data.model.response.UpdateLanguage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class UpdateLanguageCallback internal constructor(
    private val repository: UserRepository,
    private val language: String
) : Callback<UpdateLanguage> {

    override fun onResponse(call: Call<UpdateLanguage>, response: Response<UpdateLanguage>) {
        // A null body or any other result string takes the failure branch and leaves the profile
        // untouched.
        if (response.body()?.updateLanguageResult == "OK") {
            Timber.i("Update Success")
            // update language in the current user profile
            repository.userProfile.value = repository.userProfile.value?.run {
                withBasic(basic.withPrefLang(language))
            }
        } else Timber.i("Update Failed")
    }

    override fun onFailure(call: Call<UpdateLanguage>, t: Throwable) = Timber.d(t.cause)
}
