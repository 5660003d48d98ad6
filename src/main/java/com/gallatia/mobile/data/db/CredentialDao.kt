package com.gallatia.mobile.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gallatia.mobile.data.model.db.Credential

/**
 * An account's rows with an empty type are read by getCredentialByKey, those with a non-empty
 * type by getCredential.
 */
@Dao
interface CredentialDao {
    /**
     * Returns null when the account has no row with a non-empty type.
     */
    @Query("SELECT * FROM credential WHERE accountId = :accountId AND type != '' LIMIT 1")
    fun getCredential(accountId: String): Credential?

    @Query("SELECT * FROM credential WHERE accountId = :accountId AND type == '' LIMIT 1")
    fun getCredentialByKey(accountId: String): Credential?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(credential: Credential): Long

    /**
     * Deletes the account's rows of this type.
     */
    @Query("DELETE FROM credential WHERE accountId = :accountId AND type =:type")
    fun deleteByAccountAndType(accountId: String, type: String)

    /**
     * Deletes the account's rows with a non-empty type.
     */
    @Query("DELETE FROM credential WHERE accountId = :accountId AND type != ''")
    fun deleteCredential(accountId: String)
}
