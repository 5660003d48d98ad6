/*
 * Holds one watch-list row's codes and name; equality compares all three.
 */
package com.gallatia.mobile.ui.wathlistedit.data

data class WatchListEditItem(
        val exchangeCode: String,
        val productCode: String,
        val name: String
)
