package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.db.ProductDBDetail
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.mapLatest

internal class StreamedStockListMapper(val repository: StockRepository, val codes: ArrayList<String>) : Function1<Resource<List<ProductDBDetail>>, LiveData<Resource<List<ProductDBDetail>>>> {
	@OptIn(ExperimentalCoroutinesApi::class)
	override fun invoke(t: Resource<List<ProductDBDetail>>): LiveData<Resource<List<ProductDBDetail>>> {
		// Rebuilt on every counterFlow value; mapLatest drops a rebuild still running when a newer
		// value arrives.
		return repository.counterFlow.mapLatest {
			List(codes.size) { i: Int ->
				val code = codes.get(i)
				// The streamed record in stockCache merged over the row fetched in t, else that
				// row, else a fromCode placeholder; output keeps the order and size of codes.
				val fetched = t.data?.let<List<ProductDBDetail>, ProductDBDetail?
						>(label@ fun (dbStocks: List<ProductDBDetail>): ProductDBDetail? {
					for(dbStock in dbStocks) {
						if (dbStock.pid == code) {
							return dbStock
						}
					}
					return null
				})
				repository.stockCache.get(code)?.merge(fetched)
					?: fetched
					?: ProductDBDetail.fromCode(code)
			}.let {
				// Status and message come from t, so cached data can still be labelled loading or
				// error.
				Resource(status = t.status, data = it, message = t.message)
			}
		}.asLiveData()
	}
}
