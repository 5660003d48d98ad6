/*
 * Configures a combined MPAndroidChart for price panels, setting its styling, a replacement
 * renderer, selection and gesture listeners, and a text legend drawn over the plot. initUI must
 * run first, because it installs the listeners that record the selected x and the touch matrix and
 * forward both through Callback. Matrices from other charts come back in through syncMatrix, which
 * copies only the horizontal zoom and pan. updateLegend turns the data sets' values at one x into
 * text and color pairs, setLegendItems stores them and reserves top space, and onDraw paints them
 * in one row.
 */
package com.gallatia.mobile.ui.base.view.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.ui.base.view.chart.renderer.HighlightCombinedRenderer
import com.gallatia.mobile.utils.PriceUtils
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils

import timber.log.Timber

open class KLineCombinedChart(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : CombinedChart(context, attrs, defStyleAttr) {

    /**
     * Receives selection changes and every zoom or pan matrix; while null, events are only
     * recorded locally.
     */
    var callback: Callback? = null
    /**
     * The touch matrix last reported by this chart's own scale or translate gesture; syncMatrix
     * skips an incoming matrix equal to it, so a matrix this chart sent out is not applied back to
     * itself.
     */
    var lastMatrix: Matrix? = null
    var mLastHighLineX: Float? = null
    val runnable = Runnable {
    }


    // 保存图例项的数据列表，每个元素为 Pair<String, Int>（文本及颜色）
    private val legendItems = ArrayList<Pair<String, Int>>()
    // 画笔设置，用于绘制图例文字
    private val legendPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        textSize =
            10f * resources.displayMetrics.density
    }
    // 图例绘制起始点的坐标以及行距
    private val startX = 10f * resources.displayMetrics.density
    private val itemSpacing = 4f * resources.displayMetrics.density
    private val textSize =
        10f * resources.displayMetrics.density

    fun initUI(useHighlightLine: Boolean) {
        description = null
        setDrawBorders(true)
        setBorderWidth(0.7f)
        setBorderColor(
            ContextCompat.getColor(
                context,
                R.color.border_color
            )
        )
        isDragEnabled = true
        isScaleXEnabled = true
        isScaleYEnabled = false
        setHardwareAccelerationEnabled(true)
        legend.isEnabled = false
        // Deceleration is on, but a friction coefficient of 0 multiplies the fling velocity by
        // zero on the first step, so a fling stops at once.
        isDragDecelerationEnabled = true
        setDragDecelerationFrictionCoef(0f)
        isDoubleTapToZoomEnabled = false
        setNoDataText("No Data")

        xAxis.apply {
            setLabelCount(5, true)
            gridColor = ContextCompat.getColor(
                context,
                R.color.grid_color
            )
            textColor = ContextCompat.getColor(
                context,
                R.color.label_text
            )
            gridLineWidth = 0.7f
            position = XAxis.XAxisPosition.BOTTOM
            setAvoidFirstLastClipping(true)
            setDrawLimitLinesBehindData(true)
            setDrawGridLinesBehindData(true)
            spaceMax = 0.5f
            spaceMin = 0.5f
        }

        axisRight.apply {
            setDrawGridLines(true)
            setDrawAxisLine(false)
            setDrawLabels(true)
            setLabelCount(5, true)
            enableGridDashedLine(Utils.convertDpToPixel(4f), Utils.convertDpToPixel(3f), 0f)
            textColor = ContextCompat.getColor(context, R.color.axis_text)
            gridColor = ContextCompat.getColor(context, R.color.grid_color)
            gridLineWidth = 0.7f
            // Equal min and max widths fix the right axis at 45 whatever the label length, so the
            // content area does not change width as values change.
            maxWidth = 45f
            minWidth = 45f
            setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        }

        axisLeft.isEnabled = false

        HighlightCombinedRenderer(
            this,
            animator,
            viewPortHandler,
            useHighlightLine
        ).apply {
            renderer = this
        }

        setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {
                mLastHighLineX = e.x
                callback?.onValueSelected(e, h)
            }

            override fun onNothingSelected() {
                mLastHighLineX = null
                callback?.onNothingSelected()
            }
        })
        setOnChartGestureListener(object : OnChartGestureListener {
            override fun onChartGestureStart(me: MotionEvent?, o: ChartTouchListener.ChartGesture?) {
                // A gesture start cancels any pending run of runnable, and a gesture ending on
                // ACTION_UP or ACTION_CANCEL reposts it, so it runs only once touch has rested for
                // 2000 ms.
                handler.removeCallbacks(runnable)
            }

            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                if (me?.action == MotionEvent.ACTION_UP || me?.action == MotionEvent.ACTION_CANCEL) {
                    handler.removeCallbacks(runnable)
                    handler.postDelayed(runnable, 2000L)
                }
            }

            override fun onChartLongPressed(me: MotionEvent?) {
            }

            override fun onChartDoubleTapped(me: MotionEvent?) {
            }

            override fun onChartSingleTapped(me: MotionEvent?) {
            }

            override fun onChartFling(
                me1: MotionEvent?,
                me2: MotionEvent?,
                velocityX: Float,
                velocityY: Float
            ) {
            }

            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
                // Each scale or translate step records and forwards the live touch matrix, so
                // linked charts follow the gesture as it happens.
                lastMatrix = viewPortHandler.matrixTouch?.also {
                    callback?.onMatrixChanged(it)
                }
            }

            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
                lastMatrix = viewPortHandler.matrixTouch?.also {
                    callback?.onMatrixChanged(it)
                }
            }
        })
    }

    fun updateLegend(
        entryX: Float?,
        legendIndicator: StockChartSetting.Indicator?,
        indicatorValueMap: Map<String, Any>
    ) {
        // Data sets from every data type in the combined data are gathered; with no data on the
        // chart, the legend is left unchanged.
        val dataSets = data?.allData?.map { it.dataSets }?.flatten()
            ?: return

        val legend = mutableListOf<Pair<String, Int>>().apply {
            addAll(dataSets.filter { it.label != "MAIN" }.map { dataSet ->
                val xValue = entryX
                    ?.takeUnless {
                        it > dataSet.xMax || it < 0f
                    }
                    ?: dataSet.xMax
                // With no entry at that x the value part is blank; otherwise y goes through a
                // formatter chosen by legendIndicator, one for MACD, one for VOL and one for the
                // rest.
                val y = dataSet.getEntriesForXValue(xValue)?.firstOrNull()?.y
                    ?.run {
                        when (legendIndicator) {
                            StockChartSetting.Indicator.MACD -> PriceUtils.fiveDecimalFormat.format(this)
                            StockChartSetting.Indicator.VOL -> PriceUtils.groupedDecimalFormat.format(this)
                            else -> PriceUtils.threeDecimalFormat.format(this)
                        }
                    }
                    ?: ""
                "${dataSet.label} : $y" to dataSet.color
            })
            if (legendIndicator == StockChartSetting.Indicator.MACD) {
                val key1 = StockChartSetting.IndicatorValue.MACD1
                val key2 = StockChartSetting.IndicatorValue.MACD2
                val key3 = StockChartSetting.IndicatorValue.MACD_DIFF
                // Each MACD parameter is looked up by its enum name, falling back to its default;
                // the values must be Numbers and are truncated to Int, so 12.0 shows as 12, and
                // the label is placed first in black.
                val value1 = indicatorValueMap[key1.name] ?: key1.defaultValue
                val value2 = indicatorValueMap[key2.name] ?: key2.defaultValue
                val value3 = indicatorValueMap[key3.name] ?: key3.defaultValue
                val label = "MACD(${(value1 as Number).toInt()},${(value2 as Number).toInt()},${(value3 as Number).toInt()})"
                add(0, label to Color.BLACK)
            }
        }
        setLegendItems(legend)
    }
    /**
     * 設定圖例數據
     * @param list 圖例數據列表，每個元素為 Pair（文字內容，文字顏色）
     */
    fun setLegendItems(list: List<Pair<String, Int>>) {
        legendItems.clear()
        legendItems.addAll(list)
        // 有图例时图表上方预留20，其他边为0
        if (legendItems.size>0)setExtraOffsets(0f, 20f, 0f, 0f)
        else setExtraOffsets(0f, 0f, 0f, 0f)
    }

    fun syncMatrix(matrix: Matrix?) {
        // Nothing is applied while the chart is not VISIBLE, for a null matrix, or for a matrix
        // equal to the one this chart last reported.
        if (visibility == View.VISIBLE && matrix != null && lastMatrix != matrix) {
            val m = FloatArray(9)
            matrix.getValues(m)
            val newM = FloatArray(9)
            viewPortHandler.matrixTouch.run {
                getValues(newM)
                // Only x scale and x translation are copied, so the charts stay aligned along x
                // while each keeps its own vertical scale and offset.
                newM[Matrix.MSCALE_X] = m[Matrix.MSCALE_X]
                newM[Matrix.MTRANS_X] = m[Matrix.MTRANS_X]
                setValues(newM)
                viewPortHandler.refresh(this, this@KLineCombinedChart, true)
            }
        }
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 确定图例整体位置，默认放在左上角
        val currentY = textSize+itemSpacing
        val currentX = startX

        // fold carries the x position: each item starts where the previous text ended plus 6dp,
        // with no wrapping; e.g. at density 2 the first item starts at 20 px, and one 100 px wide
        // moves the next to 132 px.
        legendItems.fold(currentX) { x, (text, color) ->
            legendPaint.run {
                this.color = color
                canvas.drawText(
                    text,
                    x,
                    currentY,
                    this
                )
                val lineLength = 6f * resources.displayMetrics.density
                x + measureText(text) + lineLength
            }
        }

    }

    override fun performClick(): Boolean {
        Timber.d("")
        return super.performClick()
    }
    interface Callback {
        fun onValueSelected(e: Entry, h: Highlight)
        fun onNothingSelected()
        fun onMatrixChanged(matrix: Matrix)
    }

    private companion object {

        const val NO_SELECTION = 0

    }

}
