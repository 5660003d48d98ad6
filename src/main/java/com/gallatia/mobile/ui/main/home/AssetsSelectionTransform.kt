/*
 * Copies an assets item field by field, replacing only isExpand with the Boolean given to invoke.
 */
package com.gallatia.mobile.ui.main.home

import com.gallatia.mobile.ui.main.home.data.HomeItem

class AssetsSelectionTransform(
        private val assets: HomeItem.Assets
) : (Boolean) -> HomeItem.Assets{

    override fun invoke(isExpanded: Boolean): HomeItem.Assets {
        // A new instance is built on each call rather than changing the captured item, so the same
        // source can be mapped again for every emitted value.
        return HomeItem.Assets(
                timePeriodList = assets.timePeriodList,
                historyList = assets.historyList,
                currentBreakdown = assets.currentBreakdown,
                totalPortfolio = assets.totalPortfolio,
                leftTitle =  assets.leftTitle,
                leftValue =  assets.leftValue,
                rightTitle =  assets.rightTitle,
                rightValue =  assets.rightValue,
                isExpand =  isExpanded,
                isTutorial =  assets.isTutorial,
                isLoading =  assets.isLoading,
                item =  assets.item
        )
    }
}
