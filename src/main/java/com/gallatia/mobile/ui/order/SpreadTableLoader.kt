/*
 * Maps a product code to the repository's spread table LiveData.
 */
package com.gallatia.mobile.ui.order

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.response.SpreadTable

class SpreadTableLoader(private val viewModel: OrderViewModel) : Function1<String?, LiveData<Resource<SpreadTable>>> {
    override fun invoke(productCode: String?): LiveData<Resource<SpreadTable>> {
        // A null product code throws here before the repository is called.
        return viewModel.stockRepository.getSpreadTable(productCode!!)
    }
}
