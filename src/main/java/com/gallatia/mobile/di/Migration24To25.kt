/*
 * Room migration that empties ProductDBDetail and CacheParameters, then drops conversionRatio and
 * re-adds it as a nullable REAL column. As a result, no cached row or old ratio value survives the
 * step.
 */
package com.gallatia.mobile.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration24To25(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // ProductDBDetail Table
        database.execSQL("DELETE FROM ProductDBDetail")

        // CacheParameters Table
        database.execSQL("DELETE FROM CacheParameters")

        database.execSQL("ALTER TABLE ProductDBDetail DROP COLUMN conversionRatio")
        database.execSQL("ALTER TABLE ProductDBDetail ADD COLUMN conversionRatio REAL")
    }
}
