/*
 * Emits the cached product rows as loading, then fetches fresh details for the codes, emits them
 * as success and stores them. Any failure records the exception and emits error carrying the
 * cached rows.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveDataScope
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal suspend fun LiveDataScope<Resource<List<ProductDBDetail>>>.getStocksFromCPY(self: StockRepository, codes: List<String>) {
	val cachedStocks: List<ProductDBDetail> = try {
		self.productDao.getProducts(codes)
	} catch (_: Exception) {
		emptyList()
	}

	emit(Resource.loading(data = cachedStocks))

	try {
		val result = self.signalRApi.getProductDetails(codes.joinToString(","), Statistics.ApiKey.api_product_detail)

		// The output keeps the order and size of codes. For codes [A, B] where only B comes back,
		// the list is [placeholder A, detail B].
		val stocks = List(codes.size) { i ->
			result.find { it.productId == codes[i] }?.toProductDbDetail()
				?: ProductDBDetail.fromCode(codes[i])
		}

		emit(Resource.success(stocks))
		// The rows are stored after the success emit. If the insert throws, the catch still emits
		// error after the success.
		self.productDao.insertAll(stocks)
	} catch (e: Exception) {
		FirebaseCrashlytics.getInstance().recordException(RuntimeException("${codes.joinToString(",")} :${e.message}", e))
		emit(Resource.error(cachedStocks, e.message ?: ""))
	}
}
