package com.gallatia.mobile.ui.order

import androidx.lifecycle.LiveDataScope
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.response.SystemParameters

internal class PreListSystemParametersSource(
    private val viewModel: OrderViewModel,
) : suspend (LiveDataScope<SystemParameters?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<SystemParameters?>) {
        // The language is read on every run, so each run uses the current setting.
        val language = viewModel.userRepository.lang
        val parameter = viewModel.restApiService.getSystemParameters(
            language,
            Statistics.ApiKey.api_system_params,
        )?.systemParameters
        // Emits once; if the request throws, nothing is emitted.
        scope.emit(parameter)
    }
}
