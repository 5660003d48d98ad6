/*
 * A LiveData block that emits nothing, so a LiveData built from it never gets a value.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.LiveDataScope
import com.gallatia.mobile.data.model.response.SystemParameters

internal class PreListSystemParametersEmpty : suspend (LiveDataScope<SystemParameters>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<SystemParameters>) {
    }
}
