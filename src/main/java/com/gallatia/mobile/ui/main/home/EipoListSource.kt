/*
 * Requests the available IPO summary from the home repository. The Boolean argument is ignored, so
 * each call goes to getIPOAvailList in the same way.
 */
package com.gallatia.mobile.ui.main.home

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.response.EIPOSummaryInfo

internal class EipoListSource(private val viewModel: HomeViewModel) : (Boolean?) -> LiveData<Resource<EIPOSummaryInfo>> {
    override fun invoke(ignored: Boolean?): LiveData<Resource<EIPOSummaryInfo>> {
        return viewModel.homeRepository.getIPOAvailList()
    }
}
