/*
 * Holds an optional list and an optional pair of untyped values together.
 */
package com.gallatia.mobile.ui.main.home

data class CombineData(val list: List<Any?>?, val pair: Pair<Any?, Any?>?)
