package com.gallatia.mobile.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.gallatia.mobile.data.model.db.Credential

@Dao
interface CredentialDao {
    /**
     * Returns null when no row matches idHex.
     */
    @Query("SELECT * FROM credentials WHERE idHex =:idHex")
    fun getCredential(idHex: String): Credential?

    @Query("SELECT * FROM credentials WHERE encryptedData =:key")
    fun getCredentialByKey(key: String): Credential?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(credential: Credential): Long

    /**
     * An idHex with no row updates nothing and raises no error.
     */
    @Query("UPDATE credentials SET encryptedData = :content WHERE idHex =:idHex")
    fun update(idHex: String, content: String)

    /**
     * Deleting an unknown idHex is a silent no-op.
     */
    @Query("DELETE FROM credentials WHERE idHex = :idHex")
    fun deleteCredential(idHex: String)
}
