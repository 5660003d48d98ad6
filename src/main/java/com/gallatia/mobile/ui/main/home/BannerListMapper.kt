/*
 * Converts a banner resource into the home banner section, sorting banners by position ascending
 * and keeping only each image url and target url. Null data gives an empty section.
 */
package com.gallatia.mobile.ui.main.home

import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.BannerItem
import com.gallatia.mobile.ui.main.home.data.HomeInfo
import com.gallatia.mobile.ui.main.home.data.HomeItem

internal object BannerListMapper : (Resource<List<BannerItem>>) -> HomeItem.BannerList {

    override fun invoke(resource: Resource<List<BannerItem>>): HomeItem.BannerList {
        val banners = resource.data.orEmpty()
        val list = banners.sortedBy {
            it.position
        }.map {
            // The view-layer BannerItem is written in full because the imported response
            // BannerItem already takes the short name.
            com.gallatia.mobile.ui.base.view.banner.BannerItem(it.url, it.targetUrl)
        }
        return HomeItem.BannerList(
                list,
                resource.status == Status.LOADING,
                HomeInfo.Item.BANNERS
        )
    }
}
