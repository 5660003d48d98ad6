/*
 * Marker popup for the asset trend chart. When a point is selected, refreshContent reads the
 * entry's HomeItem.Portfolio payload and writes its asset value and date into one TextView.
 * getOffset places the popup centred above the point.
 */
package com.gallatia.mobile.ui.base.view.chart.maker

import android.content.Context
import android.widget.TextView
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.ui.main.home.data.HomeItem
import com.gallatia.mobile.utils.PriceUtils.pricePattern
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 资产走势图的标记视图
 * 当在图表上选择数据点时显示的弹出框
 * 
 * @param context 应用上下文
 */
class AssetMarkerView(context: Context) : MarkerView(context, R.layout.chart_asset_marker_view) {
    private val contentText = findViewById<TextView>(R.id.tvContent)
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT)

    /**
     * 获取标记视图的偏移量
     * 使视图居中显示在数据点上方
     */
    override fun getOffset(): MPPointF {
        // A 200x80 marker gives (-100, -80): shifted left by half its width and lifted by its full
        // height.
        return MPPointF((-(width / 2)).toFloat(), -height.toFloat())
    }

    /**
     * 更新标记内容
     * 当选择数据点时调用，设置要显示的资产价值和日期
     * @param e 图表数据点
     * @param highlight 高亮信息
     */
    override fun refreshContent(e: Entry, highlight: Highlight) {
        // 从数据点中获取资产信息
        val portfolio = e.data as? HomeItem.Portfolio
        // 格式化显示内容：资产和日期
        val content = "${context.getString(R.string.home_item_asset_title)}: ${portfolio?.run { aum.pricePattern() }}" +
                "\n${context.getString(R.string.common_date)}: ${dateFormat.format(portfolio?.date ?: Date())}"
        // If the entry carries no Portfolio, the date line falls back to the current time.
        contentText.text = content
        
        // The base call runs after the text is set, so MarkerView measures and lays out the new
        // content.
        super.refreshContent(e, highlight)
    }
}
