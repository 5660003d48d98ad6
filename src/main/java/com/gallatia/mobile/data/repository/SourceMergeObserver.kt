/*
 * Merges several stock sources into one mediator. Each LOADING emission appends rows to one list
 * and counts toward publishing it as loading. Each other emission appends to a second list,
 * detaches its source and counts toward a final success.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.db.ProductDBDetail
import java.util.concurrent.atomic.AtomicInteger

internal class SourceMergeObserver(
	val mergedStocks: ArrayList<ProductDBDetail>,
	val completedCount: AtomicInteger,
	val sources: ArrayList<*>,
	val result: MediatorLiveData<Resource<List<ProductDBDetail>>>,
	val fallbackStocks: ArrayList<ProductDBDetail>,
	val source: LiveData<Resource<List<ProductDBDetail>>>,
	val failedCount: AtomicInteger,
) : Function1<Resource<List<ProductDBDetail>>, Unit> {
	override fun invoke(resource: Resource<List<ProductDBDetail>>) {
		val status = resource.status
		val data = resource.data
		// Publication happens once the count reaches sources.size, so with 3 sources the third
		// loading call publishes all merged rows.
		if (status == Status.LOADING) {
			// 合并新的股票数据
			mergedStocks.addAll(data?: emptyList())
			// 原子自增加载计数
			val completed = completedCount.incrementAndGet()
			// 所有数据源都已返回加载状态
			if (completed >= sources.size) {
				// 发送合并结果
				result.value = Resource.loading(data = mergedStocks)
			}
		} else {
			// Error results also land here, and their rows are published under success.
			fallbackStocks.addAll(data?: emptyList())
			// 移除已完成的数据源
			result.removeSource(source)

			// 原子自增完成计数
			val failed = failedCount.incrementAndGet()

			// 所有数据源都已完成时，发送合并结果
			if (failed >= sources.size) {
				result.value = Resource.success(data = fallbackStocks)
			}
		}

	}
}
