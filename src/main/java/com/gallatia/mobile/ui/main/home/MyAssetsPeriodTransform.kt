/*
 * Maps a selected time period to a stream of assets results; the home repository is asked only
 * when the user is logged in.
 */
package com.gallatia.mobile.ui.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.response.MyAssets
import com.gallatia.mobile.data.repository.HomeRepository

class MyAssetsPeriodTransform (
        private val viewModel: HomeViewModel
) : (HomeRepository.TimePeriod) -> LiveData<Resource<MyAssets>> {

    override fun invoke(timePeriod : HomeRepository.TimePeriod): LiveData<Resource<MyAssets>> = viewModel.userRepository
            .run {
                if (isLoggedIn()) {
                    viewModel.homeRepository.getMyAsserts(timePeriod)
                } else {
                    // A logged-out user gets a stream that already holds an error resource with
                    // null data, so no request is made.
                    MutableLiveData(Resource.error(null, "No Login"))
                }
            }

}
