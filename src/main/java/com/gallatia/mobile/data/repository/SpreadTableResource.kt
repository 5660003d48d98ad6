/*
 * Fetches the spread table for one product id from the network. On success it sorts the rows and
 * records the table in the app-setting repository's map under that id.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.ApiResponse
import com.gallatia.mobile.data.api.ApiSuccessResponse
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.model.response.SpreadTable
import com.gallatia.mobile.data.repository.base.NetworkOnlyResource

class SpreadTableResource(
    private val repository: StockRepository,
    private val pid: String
): NetworkOnlyResource<SpreadTable, List<SpreadTable.SpreadTableItem>>(){
    override fun createCall(): LiveData<ApiResponse<List<SpreadTable.SpreadTableItem>>> {
        return repository.signalRApi.getSpreadTable(pid, Statistics.ApiKey.api_spreadtable)
    }

    override fun processResponse(response: ApiSuccessResponse<List<SpreadTable.SpreadTableItem>>): SpreadTable {
        // Rows are ordered by from, descending; e.g. from values 0, 10, 5 become 10, 5, 0.
        val result = SpreadTable(response.body.sortedByDescending { it.from })
        // A later fetch for the same id replaces the earlier entry.
        repository.appSettingRepository.spreadTables[pid] = result
        return result
    }
}
