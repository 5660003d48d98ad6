/*
 * Room entity that SearchDao_Impl reads and writes; pid is the primary key, so inserting an
 * existing pid replaces that row.
 */
package com.gallatia.mobile.data.model.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class SearchHistory(
    @PrimaryKey
    val pid: String,
    val code: String,
    val name: String,
    @ColumnInfo(name = "big5_name")
    val big5Name: String,
    @ColumnInfo(name = "gb_name")
    val gbName: String,
    val market: String,
    val updateDate: Date)
