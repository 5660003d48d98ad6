package com.gallatia.mobile.data.model

import com.gallatia.mobile.data.model.Status.ERROR
import com.gallatia.mobile.data.model.Status.LOADING
import com.gallatia.mobile.data.model.Status.SUCCESS

/**
 * Holds data together with its load status.
 * @param message set only when status is error
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    /**
     * message is null except in error().
     */
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(SUCCESS, data, null)
        }

        fun <T> error(data: T?,msg: String): Resource<T>{
            return Resource(ERROR, data, msg)
        }

        fun <T> loading(data: T?): Resource<T>{
            return Resource(LOADING, data, null)
        }
    }
}
