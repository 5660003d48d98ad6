/*
 * Describes one bound device: name, model, uuid, optional biometric type and whether it is
 * current.
 */
package com.gallatia.mobile.ui.main.more.data

import com.gallatia.mobile.ui.login_fido.const_.FidoBioAuthType

data class BindDeviceInfo(
    val name: String,
    val biometricType: FidoBioAuthType?,
    val isCurrent: Boolean,
    val uuid: String,
    val model: String
)
