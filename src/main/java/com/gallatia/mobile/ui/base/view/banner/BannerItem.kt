package com.gallatia.mobile.ui.base.view.banner

/** One banner: the picture at [imageUrl], and the page a tap opens, [url]. */
data class BannerItem(val imageUrl: String?, val url: String?)
