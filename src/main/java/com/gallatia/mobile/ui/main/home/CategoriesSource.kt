/*
 * Fetches the home item order from the repository each time the user's access info emits. The
 * Boolean argument is ignored, and switchMap drops the results of the previous fetch.
 */
package com.gallatia.mobile.ui.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.response.HomeDisplaySet

internal class CategoriesSource(private val viewModel: HomeViewModel) : (Boolean) -> LiveData<Resource<HomeDisplaySet>> {
    override fun invoke(ignored: Boolean): LiveData<Resource<HomeDisplaySet>> = viewModel.userRepository.accessInfo.switchMap {
        viewModel.homeRepository.getItemSort()
    }
}
