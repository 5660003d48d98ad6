package com.gallatia.mobile.data.model.db

import androidx.room.Entity
import java.util.Date

/**
 * onUpdate is a Date, which Room can store only through a type converter.
 */
@Entity
data class Credential(val idHex: String, val accountId: String, val type: String, val rpId: String, val content: String, val onUpdate: Date)
