package com.gallatia.mobile.data.api

/**
 * create builds this only with a non-null body.
 */
data class ApiSuccessResponse<T>(
    val body: T
) : ApiResponse<T>()
