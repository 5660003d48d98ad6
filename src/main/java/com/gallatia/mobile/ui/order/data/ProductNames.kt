package com.gallatia.mobile.ui.order.data

import com.gallatia.mobile.data.model.db.ProductDBDetail

/**
 * The product's name in the app language ("big5" traditional, "gb" simplified, else English);
 * a missing name falls back to the English one, then to the product code.
 */
fun ProductDBDetail.productNameByLang(lang: String): String =
    when (lang) {
        "big5" -> zhTW
        "gb" -> zhCN
        else -> en
    } ?: en ?: productCode
