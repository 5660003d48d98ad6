/*
 * On each trigger, whatever its value, fetches the repository's live news list.
 */
package com.gallatia.mobile.ui.main.home

class LiveNewsTransform(
    private val viewModel: HomeViewModel
) : (Boolean) -> Any? {

    override fun invoke(trigger : Boolean) = viewModel.homeRepository.getLiveNewsList()

}
