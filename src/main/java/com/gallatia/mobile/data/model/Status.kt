/*
 * The three load states that Resource carries alongside its data.
 */
package com.gallatia.mobile.data.model

enum class Status {
    SUCCESS, ERROR, LOADING
}
