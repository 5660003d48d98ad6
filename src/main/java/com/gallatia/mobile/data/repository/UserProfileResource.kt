package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.response.UserProfile
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

/**
 * Network-only resource for the user profile. Processing the response also keeps the client's
 * account id (ClientID) it carries.
 */
internal class UserProfileResource(private val repository: UserRepository,
                                   private val accessToken: String) :
        NetworkOnlyResource<UserProfile, UserProfile.Wrapper>() {

    override fun createCall(): LiveData<ApiResponse<UserProfile.Wrapper>> {
        // The "Bearer " prefix is added here, so accessToken must be the bare token.
        return repository.restApiService.getMyProfile("Bearer $accessToken",
                repository.getProfileId(),Statistics.ApiKey.api_user_profile)
    }

    override fun processResponse(response: ApiSuccessResponse<UserProfile.Wrapper>): UserProfile {
        // A null ClientID leaves the stored one untouched. Persisting happens before the profile is
        // returned.
        response.body.userAccount.basic.clientID?.let {
            repository.appSettings.saveToken(it)
        }
        return response.body.userAccount
    }
}
