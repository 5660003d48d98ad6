package com.gallatia.mobile.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomTrackingLiveData
import com.gallatia.mobile.data.model.db.SearchHistory
import kotlinx.coroutines.flow.Flow

/**
 * observeByDateRange uses BETWEEN, which includes both ends; a start after the end matches no
 * rows.
 */
@Dao
interface SearchDao {
    /**
     * Newest searches come first.
     */
    @Query("SELECT * FROM search ORDER BY date DESC")
    fun observeHistory(): RoomTrackingLiveData<SearchHistory>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(searchHistory: SearchHistory)

    /**
     * REPLACE overwrites any stored entry with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(searchHistory: ArrayList<SearchHistory?>?)

    // 查詢時間範圍內的資料
    @Query("SELECT * FROM search WHERE date BETWEEN :weekAgoTimeStamp AND :currentTimeStamp ORDER BY date DESC")
    fun observeByDateRange(weekAgoTimeStamp: Long, currentTimeStamp: Long): Flow<MutableList<SearchHistory>?>
}
