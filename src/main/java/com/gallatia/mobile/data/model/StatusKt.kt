/*
 * True only for SUCCESS or ERROR; a null status yields false, like LOADING.
 */
@file:JvmName("StatusKt")

package com.gallatia.mobile.data.model

fun Status?.isNotLoading() = this != null && this != Status.LOADING
