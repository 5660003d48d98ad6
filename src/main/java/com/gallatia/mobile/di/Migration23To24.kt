/*
 * Room migration that adds a nullable JailbreakDetectionsAndroid text column to CacheParameters,
 * leaving existing rows null; the versions come from the caller.
 */
package com.gallatia.mobile.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration23To24(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE CacheParameters ADD COLUMN JailbreakDetectionsAndroid TEXT")
    }
}
