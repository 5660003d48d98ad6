/*
 * Gson model of one product search hit, keyed by exchange and product code, which turns into a
 * SearchHistory row and picks its name by language tag.
 */
package com.gallatia.mobile.data.model.response

import com.gallatia.mobile.data.model.db.SearchHistory
import com.google.gson.annotations.SerializedName
import java.util.Date

data class SearchProduct(
    @field:SerializedName("exchange_code")
    val exchangeCode: String,
    @field:SerializedName("product_code")
    val productCode: String,
    @field:SerializedName("name")
    private val name: String?,
    @field:SerializedName("big5_name")
    private val big5Name: String?,
    @field:SerializedName("gb_name")
    private val gbName: String?,
    val displayName: String?
) {

    /**
     * Example: exchange "HK" and product "00005" give "HK:00005".
     */
    val fullCode: String get() = "$exchangeCode:$productCode"

    /**
     * The pid equals fullCode, null names become "", and the search time is now.
     */
    fun toSearchHistory() = SearchHistory(
        pid = "$exchangeCode:$productCode",
        code = productCode,
        market = exchangeCode,
        name = name ?: "",
        big5Name = big5Name ?: "",
        gbName = gbName ?: "",
        updateDate = Date()
    )

    /**
     * Copy that keeps every field except displayName, which it replaces.
     */
    fun withDisplayName(displayName: String?) = SearchProduct(
        exchangeCode = exchangeCode,
        productCode = productCode, name = name,
        big5Name = big5Name, gbName = gbName,
        displayName = displayName
    )

    fun getLocalizedName(lang: String): String {
        // "big5" selects big5Name, "gb" selects gbName, and any other tag uses name; a null pick
        // becomes "", so "gb" with no gbName gives "".
        return when(lang) {
            "big5" -> big5Name
            "gb" -> gbName
            else -> name
        } ?: ""
    }
}
