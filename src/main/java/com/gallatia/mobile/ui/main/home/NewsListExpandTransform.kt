/*
 * Copies a news list item, setting its fourth argument to 10 when expanded and 5 otherwise, and
 * keeps every other field unchanged.
 */
package com.gallatia.mobile.ui.main.home

import com.gallatia.mobile.ui.main.home.data.HomeItem

class NewsListExpandTransform(
    private val newsList: HomeItem.NewsList
) : (Boolean) -> HomeItem.NewsList {
    override fun invoke(isExpanded : Boolean) = HomeItem.NewsList(
        newsList.title,
        newsList.list,
        newsList.date,
        if (isExpanded) {
            10
        } else {
            5
        },
        newsList.isExpandButtonVisible,
        newsList.isRefreshButtonVisible,
        newsList.isLoading,
        newsList.item
    )
}
