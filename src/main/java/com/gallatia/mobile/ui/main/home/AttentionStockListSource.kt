/*
 * Maps the watch list resource into the home screen's attention stock section. switchMap runs this
 * again each time the home layout categories change. When the layout leaves the section out, a
 * success resource with no data is emitted instead, which maps to an empty section that is not
 * loading.
 */
package com.gallatia.mobile.ui.main.home

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.Status
import com.gallatia.mobile.ui.main.home.data.HomeInfo
import com.gallatia.mobile.ui.main.home.data.HomeItem
import com.gallatia.mobile.utils.PriceUtils
import java.util.Date

internal class AttentionStockListSource(private val viewModel: HomeViewModel) : (Date?) -> LiveData<HomeItem.AttentionStockList> {
    // The watch list is only loaded when the home layout contains it
    override fun invoke(ignored: Date?): LiveData<HomeItem.AttentionStockList> = viewModel.categories.switchMap { list ->
        if (list?.contains(HomeInfo.Item.STOCK_ATTENTION_LIST.name) == true) viewModel.homeRepository.getAttentionStockData()
        else MutableLiveData(Resource.success(null))
    }.let {
        // The title is looked up on every emission, and the section is loading only while the
        // status is LOADING, so success and error both show the items currently held.
        it.map { result ->
            val title = viewModel.resources.getString(R.string.home_item_stock_attention_title)
            val list = result.data.orEmpty().map { item ->
                with(item) {
                    // The name follows the user's language, and a null localized name is shown as
                    // an empty string.
                    val name = localizedName(viewModel.userRepository.getLanguage())
                    // A missing nominal or changepct is formatted as 0.0, so a stock without
                    // quotes still shows a price, a zero change and the color prefs give for zero.
                    val price = PriceUtils.formatPrice(nominal ?: 0.0)
                    val rate = PriceUtils.formatSignedPercent(changepct ?: 0.0)
                    val color = ResourcesCompat.getColor(viewModel.resources, PriceUtils.getChangeColorRes(viewModel.prefs, changepct ?: 0.0), null)
                    HomeItem.AttentionStock(pid, productCode, exchangeCode, name ?: "", price, rate, color)
                }
            }
            HomeItem.AttentionStockList(
                    title,
                    list,
                    result.status == Status.LOADING,
                    HomeInfo.Item.STOCK_ATTENTION_LIST
            )
        }
    }
}
