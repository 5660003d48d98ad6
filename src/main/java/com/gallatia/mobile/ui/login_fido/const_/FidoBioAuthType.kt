/*
 * Lists the biometric kinds, plus a value for when none is enrolled.
 */
package com.gallatia.mobile.ui.login_fido.const_

enum class FidoBioAuthType {
    FACE,
    FINGERPRINT,
    NONE_ENROLLED;
}
