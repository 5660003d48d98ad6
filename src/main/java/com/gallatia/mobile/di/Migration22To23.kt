/*
 * Room migration that adds a nullable exchProductCode text column to ProductDBDetail, leaving
 * existing rows null there; the versions come from the caller.
 */
package com.gallatia.mobile.di

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration22To23(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE ProductDBDetail ADD COLUMN exchProductCode TEXT")
    }
}
