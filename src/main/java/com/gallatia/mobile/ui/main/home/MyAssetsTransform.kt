/*
 * Builds the assets home card from a resource result and the view model's selected time period. It
 * produces the period tabs, the history series sorted by date, the coloured breakdown slices, a
 * compact HKD total and the titled change figures, and the expand flag always starts false. When
 * data is missing, it falls back to empty lists, "N/A" and zeros. The tutorial flag is true only
 * when a history list exists and is empty, so a null history gives false.
 */
package com.gallatia.mobile.ui.main.home

import androidx.core.content.res.ResourcesCompat
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.data.model.response.MyAssets
import com.gallatia.mobile.data.repository.HomeRepository
import com.gallatia.mobile.ui.main.home.data.HomeInfo
import com.gallatia.mobile.ui.main.home.data.HomeItem
import com.gallatia.mobile.utils.PriceUtils
import java.util.Calendar
import java.util.Date

class MyAssetsTransform(
    private val viewModel: HomeViewModel
) : (Resource<*>) -> HomeItem.Assets {

    /**
     * The selected time period must already be set, because the !! throws if it is null.
     */
    override fun invoke(result : Resource<*>) = viewModel.timePeriod.value!!.let {
        timePeriod -> HomeItem.Assets(
            HomeRepository.TimePeriod.values().toList().map {
                // Makes one tab per TimePeriod constant, in declaration order, and marks only the
                // one that is currently selected.
                HomeItem.PortfolioTimePeriod(
                    viewModel.resources.getString(it.tabResId),
                    it == viewModel.timePeriod.value
                )
            },

            (result.data as MyAssets?)?.totalAssetsHistory?.map {
                // If parsing a date gives null, the point takes the current time instead of being
                // dropped.
                HomeItem.Portfolio(
                    viewModel.dateFormat.parse(it.date) ?: Date(),
                    it.aum,
                    )
            }.let {v ->
                if (v == null) {
                    emptyList()
                } else {
                    // The points are sorted earliest first with PortfolioDateComparator, so the
                    // order the data arrived in does not matter.
                    v.sortedWith(PortfolioDateComparator())
                }
            },

            // Colours are picked by position; entries beyond the palette fall back to grey
            result.data?.currentBreakdown?.mapIndexed { index, breakdown ->
                HomeInfo.colors.getOrNull(index)?.let { colorRes ->
                    ResourcesCompat.getColor(viewModel.resources, colorRes, null)

                }.let { color ->
                    HomeItem.PortfolioPercent(
                        breakdown.group,
                        percent = PriceUtils.formatPercent(breakdown.percentage),
                        mv = breakdown.mv,
                        colorValue = color ?: ResourcesCompat.getColor(viewModel.resources, R.color.tableMGrey, null)
                    )
                }

            } ?: emptyList(),

            result.data?.let {
                "HKD  " + PriceUtils.formatCompactLong(it.totalAssetsValue)
            } ?: "N/A",

            when(timePeriod) {
                HomeRepository.TimePeriod.YTD -> {
                    // YTD counts the days already passed as DAY_OF_YEAR minus one, so on the 32nd
                    // day of the year the title starts with "31".
                    Calendar.getInstance()
                            .get(Calendar.DAY_OF_YEAR)
                            .minus(1)
                            .toString() + " " + viewModel.resources.getString(timePeriod.titleResId)
                }

                else -> viewModel.resources.getString(timePeriod.titleResId)
            },

            result.data?.periodTypeDayChange ?: 0.0,

            viewModel.resources.getString(R.string.home_item_day_change),

            result.data?.oneDayChange ?: 0.0 ,

            false,

            result.data?.totalAssetsHistory?.isEmpty() ?: false,

            result.status == Status.LOADING,

            HomeInfo.Item.MY_ASSETS
        )
    }
}
