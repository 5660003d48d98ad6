/*
 * Pairs a watch list with whether it is marked as a favourite.
 */
package com.gallatia.mobile.ui.stockdetail.data

import com.gallatia.mobile.data.model.response.WatchList

data class FavItem(val watchList: WatchList, val isFav: Boolean)
