/*
 * Sends a click to the callback of one of several adapters, chosen by the integer `type` and
 * passed the `position` fixed when the listener was made. Each branch casts the stored adapter to
 * the class that matches its type. A type and adapter that don't match throw ClassCastException on
 * click. Any type outside the six constants takes the else branch and is treated as a
 * ChartSettingTimePeriodAdapter.
 */
package com.gallatia.mobile.ui.debug

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gallatia.mobile.ui.main.home.adapter.HomePortfolioTimePeriodAdapter
import com.gallatia.mobile.ui.main.home.data.HomeItem
import com.gallatia.mobile.ui.main.home.view.ipostock.IPOStockAdapter
import com.gallatia.mobile.ui.main.home.view.recommendstock.RecommendStockAdapter
import com.gallatia.mobile.ui.order.balloon.ButtonItemAdapter
import com.gallatia.mobile.ui.stockdetail.dialog.adapter.ChartSettingGraphAdapter
import com.gallatia.mobile.ui.stockdetail.dialog.adapter.ChartSettingTimePeriodAdapter

/** Click listener shared by several adapters; [type] tells which adapter kind it belongs to. */
class AdapterClickListener(
  private val adapter: RecyclerView.Adapter<*>, private val position: Int, private val type: Int
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (type) {
      GRAPH_ITEM -> (adapter as ChartSettingGraphAdapter).callback?.onGraphSelected(position)
      RECOMMEND_STOCK_ITEM -> (adapter as RecommendStockAdapter).apply {
        // The item is read from `currentList` at click time using the bind-time position, so a
        // list changed since binding can yield another item or an IndexOutOfBoundsException.
        val item: HomeItem.RecommendStock = currentList[position]
        callback.onRecommendStockClick(item)
      }

      IPO_STOCK_ITEM -> (adapter as IPOStockAdapter).apply {
        val item: HomeItem.IPOStock = currentList[position]
        // Both flags of the link are always true from here.
        this.callback.onUrlClick(item.url, true, true)
      }

      TIME_PERIOD_ITEM -> (adapter as ButtonItemAdapter).apply {
        this.delegate.onItemSelected(position)
      }

      PORTFOLIO_TIME_PERIOD_ITEM -> (adapter as HomePortfolioTimePeriodAdapter).callback?.onTimePeriodSelected(
        position
      )

      // The FIDO adapter's callback is a plain non-null lambda that takes the position, so no null
      // check is needed here.
      FIDO_ITEM -> (adapter as FIDOAccountAdapter).callback(position)

      else -> (adapter as ChartSettingTimePeriodAdapter).callback?.onPeriodSelected(
        position
      )
    }
  }

  companion object {

    /**
     * Values 0 to 5 select the branches above; for example, a type of 7 matches none and runs the
     * else branch.
     */
    private const val FIDO_ITEM = 0
    private const val PORTFOLIO_TIME_PERIOD_ITEM = 1
    private const val IPO_STOCK_ITEM = 2
    private const val RECOMMEND_STOCK_ITEM = 3
    private const val TIME_PERIOD_ITEM = 4
    private const val GRAPH_ITEM = 5
  }
}
