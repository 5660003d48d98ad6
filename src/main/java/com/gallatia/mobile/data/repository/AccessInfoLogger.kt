/*
 * Logs each emitted access info, null included, at debug level through Timber.
 */
package com.gallatia.mobile.data.repository

import com.gallatia.mobile.data.model.response.AccessInfo
import timber.log.Timber

internal object AccessInfoLogger : Function1<AccessInfo?, Unit> {
    override fun invoke(accessInfo: AccessInfo?) {
        Timber.d("UserRepo: _accessInfo: $accessInfo")
    }
}
