/*
 * An ArrayList of spread items, each pairing a from value with a step value, filled from any given
 * collection.
 */
package com.gallatia.mobile.data.model.response

import com.google.gson.annotations.SerializedName

class SpreadTable(collection: Collection<SpreadTable.SpreadTableItem>) : ArrayList<SpreadTable.SpreadTableItem>(collection) {

    data class SpreadTableItem(
        @field:SerializedName("from")
        val from: Double
        , @field:SerializedName("step")
        val step: Double
    )

}
