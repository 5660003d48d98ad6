/*
 * Gson models for banners. The response nests two levels deep: Wrapper holds a BannerList object
 * under Banners, and that object holds the items under BannerList.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class BannerItem(
    @SerializedName("Position")
    val position: Int,
    @SerializedName("TargetURL")
    val targetUrl: String,
    @SerializedName("URL")
    val url: String
) {
    /**
     * This is an extra object layer, not a plain list, to match the JSON shape.
     */
    data class BannerList(
        @SerializedName("BannerList")
        val bannerList: List<BannerItem>
    )
    data class Wrapper(
        @SerializedName("Banners")
        val banners: BannerList
    )
}
