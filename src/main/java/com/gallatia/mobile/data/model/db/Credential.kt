/*
 * Room entity for one stored credential, keyed by the id column, with rpId and onUpdate stored as
 * rp_id and on_update.
 */
package com.gallatia.mobile.data.model.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity
data class Credential(
    @PrimaryKey @ColumnInfo(name = "id") val idHex: String,
    val accountId: String,
    val type: String,
    @ColumnInfo(name = "rp_id") val rpId: String,
    val content: String,
    @ColumnInfo(name = "on_update") val onUpdate: Date)
