package com.gallatia.mobile.ui.main.home

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.response.EipoAvailListResult

internal class EipoListSource(private val viewModel: HomeViewModel) : (Boolean?) -> LiveData<Resource<EipoAvailListResult>> {
    /**
     * The flag is ignored; each call asks the repository for the list again.
     */
    override fun invoke(ignored: Boolean?): LiveData<Resource<EipoAvailListResult>> {
        return viewModel.homeRepository.getIPOAvailList()
    }
}
