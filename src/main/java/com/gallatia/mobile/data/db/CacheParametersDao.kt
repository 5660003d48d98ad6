/*
 * Room DAO for the cached parameters: insert replaces any conflicting row, get reads only a row
 * whose version is 1.10.2, and deleteOldParameters clears the table.
 */
package com.gallatia.mobile.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gallatia.mobile.data.model.db.CacheParameters

@Dao
interface CacheParametersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(cacheParameters: CacheParameters)

    @Query("SELECT * FROM cacheParameters WHERE version ='1.10.2' Limit 1")
    fun get(): CacheParameters?

    /**
     * Deletes every row, whatever its version.
     */
    @Query("DELETE FROM cacheParameters")
    fun deleteOldParameters()
}
