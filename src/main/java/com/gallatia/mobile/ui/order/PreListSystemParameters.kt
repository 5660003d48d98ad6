package com.gallatia.mobile.ui.order

import androidx.lifecycle.liveData

class PreListSystemParameters(private val viewModel: OrderViewModel) : Function1<String, Any> {
    /**
     * Only codes containing PRELIST load parameters; any other code gets a LiveData that emits a
     * single null.
     */
    override fun invoke(code: String) = if (code.contains("PRELIST")) {
        liveData<Any?> { viewModel.preListSystemParametersBlock() }
    } else {
        liveData<Any?> { emit(null) }
    }
}
