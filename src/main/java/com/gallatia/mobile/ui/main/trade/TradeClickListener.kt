/*
 * Turns an integer action code into a navigation step on the trade fragment. Codes 0 and 1 open a
 * buy order, 2 and 3 open search, and 4 and 5 open a sell order. Every other code starts
 * OrderListActivity with a selected tab extra.
 */
package com.gallatia.mobile.ui.main.trade

import android.content.Intent
import android.view.View
import com.gallatia.mobile.ui.orderList.OrderListActivity

class TradeClickListener(
    private val fragment: TradeFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Calls resolve on the fragment, and requireContext throws if the fragment is not attached
        // when the click arrives.
        with(fragment) {
            when (action) {
                0 -> openBuyOrder()
                1 -> openBuyOrder()
                2 -> openSearch()
                3 -> openSearch()
                4 -> openSellOrder()
                5 -> openSellOrder()
                6 -> {
                    val intent = Intent(requireContext(), OrderListActivity::class.java)
                    intent.putExtra("KEY_SELECTED_TAB_POSITION", 0)
                    startActivity(intent)
                }
                // Codes 6 and 7 open the order list on tab position 0.
                7 -> {
                    val intent = Intent(requireContext(), OrderListActivity::class.java)
                    intent.putExtra("KEY_SELECTED_TAB_POSITION", 0)
                    startActivity(intent)
                }
                8 -> {
                    val intent = Intent(requireContext(), OrderListActivity::class.java)
                    intent.putExtra("KEY_SELECTED_TAB_POSITION", 1)
                    startActivity(intent)
                }

                else -> {
                    val intent = Intent(requireContext(), OrderListActivity::class.java)
                    intent.putExtra("KEY_SELECTED_TAB_POSITION", 1)
                    startActivity(intent)
                }
            }
        }
    }
}
