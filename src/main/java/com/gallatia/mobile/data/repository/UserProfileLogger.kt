/*
 * Logs each emitted user profile, null included, at debug level through Timber.
 */
package com.gallatia.mobile.data.repository

import com.gallatia.mobile.data.model.response.UserProfile
import timber.log.Timber

internal object UserProfileLogger : Function1<UserProfile?, Unit> {
    override fun invoke(profile: UserProfile?) {
        Timber.d("UserRepo: _userProfile: $profile")
    }
}
