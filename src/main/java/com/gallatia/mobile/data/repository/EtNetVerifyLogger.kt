/*
 * Logs each emitted verify response, null included, at debug level through Timber.
 */
package com.gallatia.mobile.data.repository

import com.gallatia.mobile.data.model.etnet.EtNetVerifyResponse
import timber.log.Timber

internal object EtNetVerifyLogger : Function1<EtNetVerifyResponse?, Unit> {
    override fun invoke(response: EtNetVerifyResponse?) {
        Timber.d("UserRepo: _etNetVerify: $response")
    }
}
