/*
 * Sends a click to one adapter callback, chosen by the position fixed at construction: 0 opens
 * assets, 1 news, 2 market, and any other value, negatives included, EIPO.
 */
package com.gallatia.mobile.ui.main.home.adapter

import android.view.View

class HomeItemClickListener(val adapter: HomeItemAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (position) {
            0 -> {
                adapter.callback.onAssetsClick()
            }
            else -> {
                when (position) {
                    1 -> adapter.callback.onNewsMoreClick()
                    2 -> adapter.callback.onMarketMoreClick()
                    else -> adapter.callback.onEipoMoreClick()
                }
            }
        }
    }
}
