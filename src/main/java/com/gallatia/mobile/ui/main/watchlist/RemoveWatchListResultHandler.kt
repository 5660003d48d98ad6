/*
 * Watches a remove request's Resource states. Errors become an ERROR_MSG navigator event, and the
 * first SUCCESS or ERROR unhooks the source from navigatorLiveData.
 */
package com.gallatia.mobile.ui.main.watchlist

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status

internal class RemoveWatchListResultHandler(
    private val viewModel: WatchListGroupViewModel,
    private val source: LiveData<*>
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        // ERROR_MSG is one shared enum constant, so writing msg replaces the text left by any
        // earlier error.
        if (resource.status == Status.ERROR) {
            viewModel.navigatorLiveData.setValue(WatchListGroupViewModel.Navigator.ERROR_MSG
                .apply { this.msg = resource.message })
        }

        if (resource.status != Status.LOADING) {
            // stop observer here.
            viewModel.navigatorLiveData.removeSource(source)
        }
    }
}
