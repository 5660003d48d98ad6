/*
 * Describes one country entry with its code, name, phone code and an integer position; Wrapper
 * parses a response that lists such entries under CountryList.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Country(
    @SerializedName("CountryCode") private val countryCode: String,
    @SerializedName("Name") private val name: String,
    @SerializedName("PhoneCode") private val phoneCode: String,
    @SerializedName("Position") private val position: Int,
) {
    data class Wrapper(
        @SerializedName("CountryList")
        private val countryList: ArrayList<Country>
    )
}
