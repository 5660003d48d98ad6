package com.gallatia.mobile.ui.order.data

import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.gallatia.mobile.data.model.etnet.StreamDataResponse
import com.gallatia.mobile.data.repository.StockRepository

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

/**
 * The grey-market table laid over the product: each entry whose key names a stream field
 * replaces that field, the rest are ignored.
 */
fun ProductDBDetail.applyTranslations(translations: Map<String, String>): ProductDBDetail {
    val entries = translations.entries.mapNotNull { (key, value) ->
        StreamDataResponse.Field.values().firstOrNull { it.name == key }?.let { it to value }
    }
    return updateWith(entries.map { it.first }, entries.map { it.second }).second
}

/**
 * The code the grey-market page knows a pre-listed product by (its exchange product code, else
 * its product code); null for every other product.
 */
val ProductDBDetail.greyMarketProductCode: String?
    get() = if (exchangeCode == StockRepository.ExChangeCode.PRELIST.name) exchProductCode ?: productCode else null
