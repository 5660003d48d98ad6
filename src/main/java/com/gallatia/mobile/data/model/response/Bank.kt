/*
 * Gson-mapped bank record; the nested Wrapper reads the list from the BankList JSON key.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

data class Bank(
    @SerializedName("Name")
    val name: String
) {
    data class Wrapper(
        @SerializedName("BankList")
        val bankList: ArrayList<Bank>
    )
}
