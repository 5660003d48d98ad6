/*
 * Room database over search history, product details, credentials and cached parameters, applying
 * Converters to all of them; each abstract getter hands out that table's DAO.
 */
package com.gallatia.mobile.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.gallatia.mobile.data.model.db.CacheParameters
import com.gallatia.mobile.data.model.db.Credential
import com.gallatia.mobile.data.model.db.ProductDBDetail
import com.gallatia.mobile.data.model.db.SearchHistory

/**
 * Version 25 must rise with each schema change; with exportSchema false, no schema file is
 * written.
 */
@Database(
    entities = [SearchHistory::class, ProductDBDetail::class, Credential::class, CacheParameters::class], version = 25, exportSchema = false
)
@TypeConverters(Converters::class)
abstract class CpyDB : RoomDatabase() {

    abstract fun searchDao(): SearchDao

    abstract fun productDao(): ProductDao

    abstract fun cacheParametersDao(): CacheParametersDao

    abstract fun credentialDao(): CredentialDao
}
