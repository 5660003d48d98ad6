/*
 * Loads the announcement list from the home repository and passes the holding flag through
 * unchanged; the flag must not be null, because !! throws before the repository is called.
 */
package com.gallatia.mobile.ui.main.home

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.response.AnnounceListResult

internal class AnnounceListSource(private val viewModel: HomeViewModel) : (Boolean?) -> LiveData<Resource<AnnounceListResult>> {
    override fun invoke(isHolding: Boolean?): LiveData<Resource<AnnounceListResult>> = viewModel.homeRepository.getAnnounceList(isHolding!!)
}
