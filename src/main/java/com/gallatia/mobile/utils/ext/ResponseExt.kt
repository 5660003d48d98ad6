/*
 * Returns the ErrorDetails string from a JSON error body, or a fixed fallback message when the
 * body is null, empty or unparsable.
 */
package com.gallatia.mobile.utils.ext

import okhttp3.ResponseBody
import org.json.JSONObject

fun extractErrorMessage(errorBody: ResponseBody?): String = try {
        val errorMessage = runCatching {
            errorBody?.string()?.takeIf { it.isNotEmpty() }?.let { json ->
                JSONObject(json).getString("ErrorDetails")
            }
        }.getOrNull()
        errorMessage ?: "Response Error."
    } catch (e: Throwable) {
        "Response Error."
    }
