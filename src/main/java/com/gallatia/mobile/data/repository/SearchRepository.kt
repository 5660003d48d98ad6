/*
 * Serves product search and search history. Remote searches go through the API service with the
 * current profile id, while history is written to and observed from the local DAO. Both history
 * streams are built once in init, so todayHistory keeps the day bounds from when the repository
 * was created. Inserts switch to the IO dispatcher, and search runs in the caller's coroutine
 * context.
 */
package com.gallatia.mobile.data.repository

import androidx.lifecycle.LiveData
import com.gallatia.mobile.data.api.SignalrRestApiService
import com.gallatia.mobile.data.constants.Statistics
import com.gallatia.mobile.data.db.SearchDao
import com.gallatia.mobile.data.model.db.SearchHistory
import com.gallatia.mobile.data.model.response.SearchProduct
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class SearchRepository(
    private val userRepository: UserRepository,
    private val searchService: SignalrRestApiService,
    private val searchDao: SearchDao
) {
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val todayHistory: Flow<List<SearchHistory>>
    val allHistory: LiveData<List<SearchHistory>>

    init {
        // Range covering the current day, from 00:00:00 to 23:59:59
        val startTime = Calendar.getInstance()
        startTime.time = Date()
        startTime.set(Calendar.HOUR_OF_DAY, 0)
        startTime.set(Calendar.MINUTE, 0)
        startTime.set(Calendar.SECOND, 0)

        val endTime = Calendar.getInstance()
        endTime.time = Date()
        endTime.set(Calendar.HOUR_OF_DAY, 23)
        endTime.set(Calendar.MINUTE, 59)
        endTime.set(Calendar.SECOND, 59)

        // Bounds are epoch milliseconds in the device's default time zone, passed as start and end
        // of the range.
        todayHistory = searchDao.observeByDateRange(startTime.timeInMillis, endTime.timeInMillis)
        allHistory = searchDao.observeHistory()
    }


    suspend fun addHistory(history: SearchHistory) {
        // Moves the DAO insert onto Dispatchers.IO so callers can suspend here from the main
        // thread.
        withContext(ioDispatcher) {
            searchDao.insert(history)
        }
    }

    suspend fun search(query: String?): List<SearchProduct> {
        // Null, empty or whitespace-only queries return an empty list without any network call.
        if (query.isNullOrBlank()) return listOf()
        return searchService.searchProducts(query, userRepository.getProfileId(), Statistics.ApiKey.api_search)
            .map { it.withDisplayName(it.getLocalizedName(userRepository.getProfileId())) }
    }
}
