package com.gallatia.mobile.ui.inbox_message.data

import java.io.Serializable

/**
 * Serializable lets it travel in a Bundle or SavedStateHandle; every field must stay serializable.
 */
data class InboxMessageItem(
    val id: String,
    val type: String?,
    val timestamp: String?,
    val message: String?,
    val detail: String?,
    val isRead: Boolean,
    val isClickable: Boolean,
) : Serializable
