/*
 * Maps a pid to a LiveData of its spread table, unwrapping the repository's response data.
 */
package com.gallatia.mobile.ui.stockdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.gallatia.mobile.data.model.response.SpreadTable

/**
 * spreadTableResource 的 lambda：按 pid 获取价位表，并取出其中的数据
 */
internal class SpreadTableLambda(
    private val viewModel: StockDetailViewModel,
) : Function1<String?, LiveData<SpreadTable?>> {

    /**
     * A null pid throws; a response without data emits null.
     */
    override fun invoke(s: String?): LiveData<SpreadTable?> =
        viewModel.stockRepository.getSpreadTable(s!!).map { it.data }
}
