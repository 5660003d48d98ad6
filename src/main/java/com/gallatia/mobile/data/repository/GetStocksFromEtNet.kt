/*
 * Follows the same flow as the CPY fetch, but against a quote service. Cached rows go out as
 * loading, then a guest or logged-in multi-quote request supplies rows. Those rows are emitted as
 * success and stored, and cached rows are returned on error.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveDataScope
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.gallatia.mobile.data.model.etnet.MultiQuoteResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal suspend fun LiveDataScope<Resource<List<ProductDBDetail>>>.getStocksFromEtNet(self: StockRepository, codes: List<String>) {
	val cachedStocks: List<ProductDBDetail> = try {
		self.productDao.getProducts(codes)
	} catch (_: Exception) {
		emptyList()
	}

	emit(Resource.loading(data = cachedStocks))

	try {
		val userRepo = self.userRepository
		// Sends the second colon-separated part of each code, so HK:00700 becomes 00700. A code
		// without a colon throws and ends in the error branch.
		val codesParam = codes.joinToString(",") { it.split(":")[1] }
		val res: MultiQuoteResponse = if (!userRepo.isLoggedIn) {
			self.etNetGuestApiService.getMultiQuote(codesParam, Statistics.ApiKey.etnet_multi_quote_before_login)
		} else {
			// A single code gets a trailing ,0, so 00700 becomes 00700,0. An empty code list sends
			// ,0.
			val theCodes = if (codes.size <= 1) "$codesParam,0" else codesParam
			self.etNetClientApiService.getMultiQuote(
				company = "CPY",
				sessionId = userRepo.etNetToken,
				code = theCodes,
				channel = "WEB",
				groupId = if (userRepo.hasValidAccess()) "rt" else "dl",
				level = "1",
				quoteMeter = "N",
				userId = userRepo.userId,
				apiKey = Statistics.ApiKey.etnet_multi_quote_after_login
			)
		}
        val stocks = res.snap.toProductDetails(codes)

		emit(Resource.success(stocks))
		self.productDao.insertAll(stocks)
	} catch (e: Exception) {
		FirebaseCrashlytics.getInstance().recordException(RuntimeException("${codes.joinToString(",")} :${e.message}", e))
		emit(Resource.error(cachedStocks, e.message ?: ""))
	}
}
