package com.gallatia.mobile.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gallatia.mobile.data.model.db.SearchHistory
import kotlinx.coroutines.flow.Flow

/**
 * Both reads return at most 20 rows, newest updateDate first.
 */
@Dao
interface SearchDao {
    /**
     * Only products of the HKEX, SSE and SZSE markets.
     */
    @Query("SELECT * FROM searchHistory WHERE market IN('HKEX','SSE','SZSE') ORDER BY updateDate DESC LIMIT 20")
    fun observeHistory(): LiveData<List<SearchHistory>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(searchHistory: SearchHistory)

    @Query("DELETE FROM searchHistory WHERE pid IN(:pids)")
    fun deleteByPids(pids: List<String>)

    // 查詢時間範圍內的資料: PRELIST rows only inside the range (both ends included), other markets always
    @Query("SELECT * FROM searchHistory WHERE market NOT IN('PRELIST') OR (updateDate >= :start and updateDate <= :end) ORDER BY updateDate DESC LIMIT 20")
    fun observeByDateRange(start: Long, end: Long): Flow<List<SearchHistory>>
}
