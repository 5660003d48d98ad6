/*
 * Builds the sub-renderers for a combined candlestick chart, using custom renderers for bars,
 * lines and candles. createRenderers walks the chart's draw order and adds one renderer for each
 * data type present, so the list order matches the draw order. useHighlightLine chooses between
 * two line renderers. A 10dp text size, converted to pixels, goes to the highlight line and candle
 * renderers. If the chart reference has been cleared, the list stays empty.
 */
package com.gallatia.mobile.ui.base.view.chart.renderer

import com.gallatia.mobile.ui.base.view.chart.KLineCombinedChart
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.renderer.BubbleChartRenderer
import com.github.mikephil.charting.renderer.CombinedChartRenderer
import com.github.mikephil.charting.renderer.ScatterChartRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * 高亮组合图表渲染器
 * 扩展自组合图表渲染器，增加了自定义高亮效果
 * 
 * @param chart 组合图表实例
 * @param animator 动画控制器
 * @param handler 视口处理器，控制显示区域
 * @param useHighlightLine 是否使用高亮线
 */
class HighlightCombinedRenderer(
    chart: KLineCombinedChart,
    animator: ChartAnimator,
    handler: ViewPortHandler,
    private val useHighlightLine: Boolean,
) : CombinedChartRenderer(chart, animator, handler) {

    /** 数值文本大小(dp) */
    private val radiusDp = 10f

    /**
     * 创建渲染器
     * 根据图表绘制顺序创建对应的渲染器
     * 包括:
     * - 柱状图渲染器(偏移柱状图)
     * - 气泡图渲染器
     * - 折线图渲染器(支持高亮线)
     * - 蜡烛图渲染器(支持高亮)
     * - 散点图渲染器
     */
    override fun createRenderers() {
        // 清空现有渲染器列表
        mRenderers.clear()

        // 根据DPI将数值文本大小从dp转换为像素
        val textSize = Utils.convertDpToPixel(radiusDp)
        // 获取关联的组合图表
        val chart = mChart.get() as CombinedChart? ?: return

        // 按照图表绘制顺序创建对应的渲染器
        for (order in chart.drawOrder!!) {
            // Types without data are skipped, so a chart with only candle and line data gets just
            // two renderers.
            when (order) {
                // 柱状图渲染器 - 使用偏移渲染
                CombinedChart.DrawOrder.BAR -> if (chart.barData != null) mRenderers.add(OffsetBarRenderer(chart, mAnimator, mViewPortHandler))
                
                // 气泡图渲染器
                CombinedChart.DrawOrder.BUBBLE -> if (chart.bubbleData != null) mRenderers.add(BubbleChartRenderer(chart, mAnimator, mViewPortHandler))
                
                // 折线图渲染器 - 根据配置选择普通或技术分析用渲染器
                CombinedChart.DrawOrder.LINE -> {
                    if (chart.lineData != null) {
                        // True gives the highlight line renderer with the text size; false gives
                        // the tech variant, which receives no text size here.
                        if (useHighlightLine) {
                            mRenderers.add(HighlightLineRenderer(chart, mAnimator, mViewPortHandler).apply {
                                // 10dp converts to 10 times the screen density, for example 30px
                                // at density 3.
                                this.textSize = textSize  // 设置数值文本大小
                            })
                        } else {
                            mRenderers.add(TechHighlightLineRenderer(chart, mAnimator, mViewPortHandler))
                        }
                    }
                }
                
                // 蜡烛图渲染器 - 使用高亮渲染
                CombinedChart.DrawOrder.CANDLE -> if (chart.candleData != null) mRenderers.add(HighlightCandleRenderer(chart, mAnimator, mViewPortHandler).apply {
                    // Candles get the same pixel text size as the highlight line renderer.
                    this.textSize = textSize  // 设置数值文本大小
                })
                
                // 散点图渲染器
                CombinedChart.DrawOrder.SCATTER -> if (chart.scatterData != null) mRenderers.add(ScatterChartRenderer(chart, mAnimator, mViewPortHandler))
            }
        }
    }

}
