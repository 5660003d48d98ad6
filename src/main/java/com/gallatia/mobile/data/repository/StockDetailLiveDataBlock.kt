/*
 * Runs as a liveData builder block for one stock. It emits the stored record as loading, fetches
 * fresh details, and then emits success and stores them. On failure it reports to Crashlytics and
 * emits an error carrying the stored record.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveDataScope
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.google.firebase.crashlytics.FirebaseCrashlytics

class StockDetailLiveDataBlock(
    private val stockCode: String,
    private val stockRepository: StockRepository
) {

    suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<ProductDBDetail>>) {

        // A missing row or any DAO exception both fall back to an empty record. This lets the
        // loading and error emissions always carry data.
        val dbStock = try {
            stockRepository.productDao.getProduct(stockCode)
                ?: ProductDBDetail.empty(stockCode)
        } catch (e: Exception) {
            ProductDBDetail.empty(stockCode)
        }

        liveDataScope.emit(Resource.loading(dbStock))

        try {
            val response =
                stockRepository.signalRApi.getProductDetails(stockCode, Statistics.ApiKey.api_product_detail)
            val stock = response.find { it.productId == stockCode }

            // If the remote list has no entry with this productId, an empty record is emitted as
            // success and passed to insert.
            val resultStock = stock?.toProductDbDetail() ?: ProductDBDetail.empty(stockCode)
            liveDataScope.emit(Resource.success(resultStock))

            // The insert runs after the success emission. If it throws, the catch below emits an
            // error after that success.
            stockRepository.productDao.insert(resultStock)
        } catch (exception: Exception) {

            FirebaseCrashlytics.getInstance()
                .recordException(RuntimeException("$stockCode :${exception.message}", exception))

            liveDataScope.emit(
                Resource.error(dbStock, exception.message ?: "")
            )
        }

    }
}
