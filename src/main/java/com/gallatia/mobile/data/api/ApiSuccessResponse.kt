package com.gallatia.mobile.data.api

/**
 * Nullable by type, but create only builds this with a non-null body.
 */
data class ApiSuccessResponse<T>(
    val body: T?
) : ApiResponse<T>()
