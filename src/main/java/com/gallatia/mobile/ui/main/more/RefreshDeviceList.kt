/*
 * Watches a device-list reload that has been added as a source of the view model's navigation
 * mediator. Once the status stops being loading, it detaches that source. On success, it logs and
 * runs the supplied callback, which lets each caller choose its own follow-up, such as posting an
 * event.
 */
package com.gallatia.mobile.ui.main.more

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.isNotLoading
import timber.log.Timber

internal class RefreshDeviceList(
    private val viewModel: MoreViewModel,
    private val loadingData: LiveData<out Any?>,
    private val onSuccess: () -> Unit,
) : (Resource<*>) -> Unit {
    override fun invoke(r: Resource<*>) {
        val isLoading = r.status.isNotLoading()
        if (isLoading) {
            viewModel.navigation.removeSource(loadingData)
        }
        when (r.status) {
            Status.SUCCESS -> {
                Timber.d("refresh success")
                // The callback runs only on success; an error detaches the source and nothing
                // more.
                onSuccess()
            }
            Status.LOADING -> {
            }
            Status.ERROR -> {
            }
        }
    }
}
