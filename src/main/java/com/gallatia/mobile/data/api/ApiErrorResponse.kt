/*
 * The failure branch of ApiResponse, holding a status code and a message.
 */
package com.gallatia.mobile.data.api

data class ApiErrorResponse<T>(
    val errorCode: Int,
    val errorMessage: String
) : ApiResponse<T>()
