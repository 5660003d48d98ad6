/*
 * True when the product number begins with the case-sensitive PRELIST prefix.
 */
package com.gallatia.mobile.ui.order

internal object IsShowPreListBarMapper : (String) -> Boolean {
    override fun invoke(productNumber: String): Boolean = productNumber.startsWith("PRELIST")
}
