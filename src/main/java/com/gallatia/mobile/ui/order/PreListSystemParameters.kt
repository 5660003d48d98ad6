/*
 * Picks a system-parameters source by product code: a code containing PRELIST gets a liveData
 * block run by PreListSystemParametersSource, and any other code gets one emitting null once.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.gallatia.mobile.data.model.response.SystemParameters

class PreListSystemParameters(private val viewModel: OrderViewModel) : Function1<String, LiveData<SystemParameters?>> {
    override fun invoke(code: String) = if (code.contains("PRELIST")) {
        liveData<SystemParameters?> { PreListSystemParametersSource(viewModel).invoke(this) }
    } else {
        liveData<SystemParameters?> { emit(null) }
    }
}
