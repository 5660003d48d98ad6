/*
 * Room entity holding one cached parameter set keyed by version, with its currency, product
 * subtype and RootedDetection lists stored under the named columns; findRate reads currency rates
 * from it.
 */
package com.gallatia.mobile.data.model.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.gallatia.mobile.data.model.response.CCY
import com.gallatia.mobile.data.model.response.ProductSubType
import com.gallatia.mobile.data.model.response.RootedDetection
import java.util.Locale

@Entity
data class CacheParameters(@PrimaryKey val version: String,
                           val dateMillis: Long?,
                           @ColumnInfo(name = "CCYs") val cCYs: List<CCY>,
                           @ColumnInfo(name = "ProductSubTypes") val productSubTypes: List<ProductSubType>,
                           @ColumnInfo(name = "JailbreakDetectionsAndroid") val rootedDetections: List<RootedDetection>?
){
    /**
     * Upper-cases the code with Locale.ROOT and takes the first CCY with an equal ccyCode; with no
     * match it returns 1.0, so "usd" finds "USD" while "XYZ" gives 1.0.
     */
    fun findRate(ccyCode: String?): Double{
        val ccy = cCYs.find { it.ccyCode == ccyCode?.toUpperCase(Locale.ROOT) }
        return ccy?.rate ?: 1.0
    }

    companion object{
        /**
         * EMPTY holds no currencies, so findRate on it always returns 1.0; its dateMillis is fixed
         * when the companion is first initialised.
         */
        val EMPTY = CacheParameters("", System.currentTimeMillis(),
            emptyList(), emptyList(), emptyList())
    }
}
