/*
 * Turns a chart resource into the rows of the stock detail chart area: one main price chart, then
 * one chart for each selected sub-indicator. The main chart holds a candle, OHLC-bar or line
 * series over the stock list. It can add one SMA or Bollinger overlay, picked by the single main
 * indicator setting. The MACD, RSI and VOL charts are built here or by the chart bean entities,
 * then split into line and bar data inside a CombinedData. The view model supplies resources,
 * preferences and the current chart status and refresh values, which are copied into every item.
 */
package com.gallatia.mobile.ui.stockdetail

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.res.ResourcesCompat
import com.gallatia.mobile.android.prod.R
import com.gallatia.mobile.data.model.Resource
import com.gallatia.mobile.data.model.StockChartSetting
import com.gallatia.mobile.data.model.etnet.ChartDataResponse
import com.gallatia.mobile.data.model.response.SpreadTable
import com.gallatia.mobile.ui.base.view.chart.bean.BOLLEntity
import com.gallatia.mobile.ui.base.view.chart.bean.MACDEntity
import com.gallatia.mobile.ui.base.view.chart.bean.RSIEntity
import com.gallatia.mobile.ui.base.view.chart.bean.SMAEntity
import com.gallatia.mobile.ui.base.view.chart.bean.VOL_SMAEntity
import com.gallatia.mobile.ui.stockdetail.data.StockContentItem
import com.gallatia.mobile.utils.PriceUtils
import com.gallatia.mobile.utils.binding.ChartBindingExtensions
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleDataSet
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

/**
 * Used as a plain function: each invoke call builds a new list from the given resource and the
 * settings fixed at construction. It holds no mutable state of its own.
 */
internal class ChartCombineMapper(
	private val chartSetting: StockChartSetting,
	private val viewModel: StockDetailViewModel,
	private val spreadTable: SpreadTable?,
	private val referencePrice: Double?,
) : Function1<Resource<*>, List<StockContentItem>> {
	/**
	 * The result order is fixed: the MainChart item comes first, then TechChart items in Indicator
	 * enum declaration order.
	 */
	override operator fun invoke(resource: Resource<*>): List<StockContentItem> {
		val items = ArrayList<StockContentItem>()
		// The data must be a ChartDataResponse or null. Null, or a response without a stock list,
		// gives an empty stocks list below, while the items still receive the nullable stockList
		// itself.
		val response = (resource.data as ChartDataResponse?)
		val stockList = response?.data?.stockList
		val timePeriod = chartSetting.timePeriod
		// Status and refresh values are read from the signals when this call runs, so each item
		// carries the values current at mapping time.
		val chartStatus = viewModel.chartStatusSignal.value
		val refreshTime = viewModel.chartRefreshSignal.value
		val stocks = stockList ?: emptyList()
		val resources = viewModel.resources
		val prefs = viewModel.prefs
		val widgetIndicator = chartSetting.indicator
		val graph = chartSetting.graphType

		// Candle or OHLC-bar display needs at least one stock; with an empty list the line branch
		// below is used instead.
		val canCandle =
			stocks.isNotEmpty() &&
				(graph == StockChartSetting.GraphType.Candle ||
					graph == StockChartSetting.GraphType.Bar)

		val candleDataSet: CandleDataSet? =
			if (canCandle) {
				// x is the position in the stock list, not a time value. Missing prices become 0,
				// and the stock object is attached as the entry's data.
				val entries = ArrayList<CandleEntry>(stocks.size)
				stocks.forEachIndexed { index, stock ->
					entries.add(
						CandleEntry(
							index.toFloat(),
							stock.high?.toFloat() ?: 0f,
							stock.low?.toFloat() ?: 0f,
							stock.open?.toFloat() ?: 0f,
							stock.close?.toFloat() ?: 0f,
							stock,
						),
					)
				}
				val dataSet = CandleDataSet(entries, "MAIN")
				// The sign argument picks the rising (1.0) and falling (-1.0) colours from the
				// user's preferences.
				dataSet.increasingColor = PriceUtils.getChartColor(resources, prefs, 1.0)
				dataSet.decreasingColor = PriceUtils.getChartColor(resources, prefs, -1.0)
				// A candle whose close equals its open is drawn in the rising colour.
				dataSet.neutralColor = dataSet.increasingColor
				dataSet.shadowColorSameAsCandle = true
				dataSet.setDrawValues(false)
				dataSet.axisDependency = YAxis.AxisDependency.RIGHT
				// The Bar graph type reuses this candle set with candle bodies turned off, so the
				// library draws OHLC bars instead of filled candles.
				dataSet.showCandleBar = (chartSetting.graphType == StockChartSetting.GraphType.Candle)
				dataSet.isHighlightEnabled = true
				dataSet.highlightLineWidth = 1f
				dataSet.setHighLightColor(
					ResourcesCompat.getColor(resources, R.color.chart_line, null),
				)
				dataSet
			} else {
				null
			}

		val gt = chartSetting.graphType
		// Built for Line and Mountain, and also as an empty fallback when there are no stocks,
		// unless the graph type is null. For example, Candle with zero stocks gets an empty line
		// set here and no candle set.
		val lineDataSet: LineDataSet? =
			if (
				(gt == StockChartSetting.GraphType.Line ||
					gt == StockChartSetting.GraphType.Mountain ||
					stocks.isEmpty()) &&
					gt != null
			) {
				val entries = ArrayList<Entry>(stocks.size)
				stocks.forEachIndexed { index, stock ->
					entries.add(Entry(index.toFloat(), stock.close?.toFloat() ?: 0f, stock as Any))
				}
				val dataSet = LineDataSet(entries, "MAIN")
				dataSet.setColor(
					ResourcesCompat.getColor(resources, R.color.chart_line, null),
				)
				dataSet.isHighlightEnabled = true
				dataSet.highlightLineWidth = 1f
				dataSet.setHighLightColor(
					ResourcesCompat.getColor(resources, R.color.chart_line, null),
				)
				dataSet.lineWidth = 1f
				dataSet.setDrawCircles(false)
				dataSet.setDrawValues(false)
				dataSet.axisDependency = YAxis.AxisDependency.RIGHT
				// Only Mountain fills the area under the line, using a top-to-bottom gradient
				// between the two colour resources.
				if (chartSetting.graphType == StockChartSetting.GraphType.Mountain) {
					dataSet.fillDrawable =
						GradientDrawable(
							GradientDrawable.Orientation.TOP_BOTTOM,
							intArrayOf(
								ResourcesCompat.getColor(resources, R.color.chart_line_gradient_from, null),
								ResourcesCompat.getColor(resources, R.color.chart_line_gradient_to, null),
							),
						)
					dataSet.setDrawFilled(true)
				} else {
					dataSet.setDrawFilled(false)
				}
				dataSet
			} else {
				null
			}

		// SMA and BB cannot both be overlaid, because both check the single main indicator. The
		// sub charts read the indicators collection instead.
		val smaDataSets: List<LineDataSet>? =
			if (widgetIndicator == StockChartSetting.Indicator.SMA) {
				val specs =
					listOf(
						Pair(
							StockChartSetting.IndicatorValue.SMA_L1,
							R.color.sma1st,
						),
						Pair(
							StockChartSetting.IndicatorValue.SMA_L2,
							R.color.sma2nd,
						),
						Pair(
							StockChartSetting.IndicatorValue.SMA_L3,
							R.color.sma3rd,
						),
						Pair(
							StockChartSetting.IndicatorValue.SMA_L4,
							R.color.sma4th,
						),
					)
				val dataSets = ArrayList<LineDataSet>(specs.size)
				for (spec in specs) {
					// Each of the four lines takes its period from the saved setting, truncated to
					// Int. The same number forms its label, such as 20-SMA.
					val period =
						ChartBindingExtensions.getIndicatorValue(spec.first, chartSetting).toInt()
					val values = SMAEntity(period, stocks).smaValues
					val entries = ArrayList<Entry>(values.size)
					values.forEachIndexed { index, value ->
						entries.add(Entry(index.toFloat(), value))
					}
					dataSets.add(
						ChartBindingExtensions.createLineDataSet(
							entries,
							resources,
							"$period-SMA",
							spec.second,
							false,
						),
					)
				}
				dataSets
			} else {
				null
			}

		val bbDataSets: List<LineDataSet>? =
			if (widgetIndicator == StockChartSetting.Indicator.BB) {
				val period =
					ChartBindingExtensions.getIndicatorValue(
						StockChartSetting.IndicatorValue.BB_INTERVALS,
						chartSetting,
					).toInt()
				val dev =
					ChartBindingExtensions.getIndicatorValue(
						StockChartSetting.IndicatorValue.BB_NO_STD_DEV,
						chartSetting,
					).toFloat()
				val bollEntity = BOLLEntity(stocks, period, dev)

				fun makeBandDataSet(
					values: List<Float>,
					label: String,
					color: Int,
				): LineDataSet {
					// Points at or below zero are dropped. Each kept point keeps its stock index
					// as x, so the bands stay aligned with the candles.
					val pairs = values.mapIndexed { index, value -> Entry(index.toFloat(), value) }
					val filtered = pairs.filter { it.y > 0f }
					return ChartBindingExtensions.createLineDataSet(
						ArrayList(filtered),
						resources,
						label,
						color,
						false,
					)
				}

				listOf(
					makeBandDataSet(bollEntity.upperBand, "Upper BB", R.color.bb_upper),
					makeBandDataSet(bollEntity.middleBand, "Middle BB", R.color.bb_middle),
					makeBandDataSet(bollEntity.lowerBand, "Lower BB", R.color.bb_lower),
				)
			} else {
				null
			}

		// Candle data is set only when present, but line data is always set, even with no sets, so
		// the main chart holds line data in candle mode too.
		val mainData =
			CombinedData().apply {
				candleDataSet?.let { setData(CandleData(it)) }
				val lineList = ArrayList<LineDataSet>()
				lineDataSet?.let { lineList.add(it) }
				smaDataSets?.let { lineList.addAll(it) }
				bbDataSets?.let { lineList.addAll(it) }
				setData(LineData(lineList.toList()))
			}

		items.add(
			StockContentItem.MainChart(
				resource.status,
				stockList,
				timePeriod,
				chartSetting,
				chartStatus,
				refreshTime,
				mainData,
				spreadTable,
				referencePrice,
			),
		)

		// Only indicators not flagged isMain and present in the indicators setting get their own
		// chart. Iterating values() fixes their order whatever the setting's order is.
		val widgets = StockChartSetting.Indicator.values()
		val techIndicators = ArrayList<StockChartSetting.Indicator>()
		for (widget in widgets) {
			if (!widget.isMain && chartSetting.indicators.contains(widget)) {
				techIndicators.add(widget)
			}
		}

		val techItems = ArrayList<StockContentItem>(techIndicators.size)
		for (indicator in techIndicators) {
			val indicatorChartStatus = viewModel.chartStatusSignal.value
			val indicatorRefreshTime = viewModel.chartRefreshSignal.value
			val dataSets: List<BarLineScatterCandleBubbleDataSet<*>> =
				when (indicator) {
					StockChartSetting.Indicator.MACD -> {
						val period1 =
							ChartBindingExtensions
								.getIndicatorValue(
									StockChartSetting.IndicatorValue.MACD1,
									chartSetting,
								).toInt()
						val period2 =
							ChartBindingExtensions
								.getIndicatorValue(
									StockChartSetting.IndicatorValue.MACD2,
									chartSetting,
								).toInt()
						val periodDif =
							ChartBindingExtensions
								.getIndicatorValue(
									StockChartSetting.IndicatorValue.MACD_DIFF,
									chartSetting,
								).toInt()
						// The entity is filled only when there are stocks, so an empty list gives
						// three empty data sets.
						val macdEntity =
							MACDEntity().apply {
								dem = ArrayList()
								dif = ArrayList()
								osc = ArrayList()
							}
						val demList = ArrayList<Float>()
						val difList = ArrayList<Float>()
						val histList = ArrayList<Float>()
						if (stocks.size > 0) {
							// ci holds the EMA over period1, ema2 the EMA over period2
							var ema1 = 0f
							var ema2 = 0f
							var dea = 0f
							for (i in stocks.indices) {
								// Every close must be non-null here, as !! throws otherwise.
								var ci = stocks[i].close!!
								// The first stock seeds both averages with its close, so DIF and
								// DEA start at 0. Later steps use the smoothing factor 2/(n+1).
								if (i == 0) {
									ema2 = ci
								} else {
									val denom1 = period1 + 1
									val coef1 = 1.0f - 2.0f / denom1
									val numerator1 = 2.0f * ci
									val denom2 = period2 + 1
									val coef2 = 1.0f - 2.0f / denom2
									val numerator2 = 2.0f * ci
									ema2 = (numerator2 / denom2) + (coef2 * ema2)
									// Example with periods 12 and 26, closes 10 then 13: ema2 =
									// 26/27 + 25/27*10 ≈ 10.22 and ci = 26/13 + 11/13*10 ≈ 10.46,
									// giving DIF ≈ 0.24.
									ci = (numerator1 / denom1) + (coef1 * ema1)
								}
								val dif = ci - ema2
								val deaDenom = periodDif + 1
								// DEA is the same kind of average taken over DIF with periodDif,
								// starting at 0. With periodDif 9 and the DIF above, DEA =
								// 2*0.24/10 ≈ 0.048, so the histogram value is about 0.19.
								dea = ((2.0f * dif) / deaDenom) + ((1.0f - 2.0f / deaDenom) * dea)
								val hist = dif - dea
								demList.add(dea)
								difList.add(dif)
								histList.add(hist)
								// ema1 stores the period1 average just computed, so the next step
								// smooths from it.
								ema1 = ci
							}
							// The temporary lists are copied in the same order, keeping dem, dif
							// and osc aligned by index.
							for (j in demList.indices) {
								macdEntity.dem.add(demList[j])
								macdEntity.dif.add(difList[j])
								macdEntity.osc.add(histList[j])
							}
						}
						val difEntries =
							macdEntity.dif
								.mapIndexed { index, v -> Entry(index.toFloat(), v) }
								.toCollection(ArrayList<Entry>())
						val demEntries =
							macdEntity.dem
								.mapIndexed { index, v -> Entry(index.toFloat(), v, macdEntity) }
								.toCollection(ArrayList<Entry>())
						val histEntries =
							macdEntity.osc
								.mapIndexed { index, v ->
									BarEntry(index.toFloat(), v, if (v > 0f) 1 else 0)
								}.toCollection(ArrayList<BarEntry>())
						listOf(
							ChartBindingExtensions.createLineDataSet(
								difEntries,
								resources,
								"DIFF",
								R.color.macd_diff,
								false,
							),
							ChartBindingExtensions.createLineDataSet(
								demEntries,
								resources,
								"DEM",
								R.color.macd_dem,
								true,
							),
							ChartBindingExtensions.createVolumeBarDataSet(
								histEntries,
								resources,
								prefs,
								"MACD",
							),
						)
					}
					StockChartSetting.Indicator.RSI -> {
						val rsiPeriod =
							ChartBindingExtensions
								.getIndicatorValue(
									StockChartSetting.IndicatorValue.RSI_INTERVALS,
									chartSetting,
								).toInt()
						val smaPeriod =
							ChartBindingExtensions
								.getIndicatorValue(
									StockChartSetting.IndicatorValue.RSI_SMA,
									chartSetting,
								).toInt()
						val rsiEntity = RSIEntity(rsiPeriod, smaPeriod, stocks)
						// Null RSI values are skipped, but kept points keep their stock index, so
						// the line shows gaps rather than shifted points.
						val rsiPoints =
							rsiEntity.rsiValues
								.mapIndexedNotNull { index, v -> v?.let { Entry(index.toFloat(), it) } }
								.toCollection(ArrayList<Entry>())
						val rsiSmaPoints =
							rsiEntity.rsiMovingAverage
								.mapIndexedNotNull { index, v -> v?.let { Entry(index.toFloat(), it) } }
								.toCollection(ArrayList<Entry>())
						// Missing RSI values fall back to 50 on the invisible guide line
						val guidePoints =
							rsiEntity.rsiValues
								.mapIndexed { index, v -> Entry(index.toFloat(), v ?: 50.0f) }
								.toCollection(ArrayList<Entry>())
						val rsiSet =
							ChartBindingExtensions.createLineDataSet(
								rsiPoints,
								resources,
								"$rsiPeriod-RSI",
								R.color.bb_lower,
								true,
							)
						val rsiSmaSet =
							ChartBindingExtensions.createLineDataSet(
								rsiSmaPoints,
								resources,
								"$smaPeriod-SMA",
								R.color.macd_diff,
								false,
							)
						// The transparent set has a point at every index, with nulls set to 50,
						// and cannot be highlighted. It draws nothing visible but still counts
						// toward the chart's data range.
						val guideSet =
							LineDataSet(guidePoints, "").apply {
								setColor(Color.TRANSPARENT)
								isHighlightEnabled = false
								setDrawCircles(false)
								setDrawValues(false)
								axisDependency = YAxis.AxisDependency.RIGHT
							}
						listOf(rsiSet, rsiSmaSet, guideSet)
					}
					StockChartSetting.Indicator.VOL -> {
						val smaPeriod =
							ChartBindingExtensions
								.getIndicatorValue(
									StockChartSetting.IndicatorValue.VOL_SMA,
									chartSetting,
								).toInt()
						val volSmaEntity =
							VOL_SMAEntity().apply {
								volumeSmaValues = ArrayList()
							}
						// Volumes must be non-null here. Before index smaPeriod-1 the value is the
						// raw volume; from there each step weights the new volume by 1/n and the
						// previous value by (n-1)/n. Example with n = 5, volume 100 at index 3 and
						// 200 at index 4: 200/5 + 100*4/5 = 120.
						val idx = smaPeriod - 1
						if (stocks.size > 0) {
							var smaVol = 0f
							for (i in stocks.indices) {
								smaVol =
									if (i >= idx) {
										(
											stocks[i].volume!!.toFloat() * 1f / smaPeriod +
												smaVol * idx / smaPeriod
										)
									} else {
										stocks[i].volume!!.toFloat()
									}
								volSmaEntity.volumeSmaValues.add(smaVol)
							}
						}
						val volEntries =
							stocks
								.mapIndexed { index, stock ->
									BarEntry(
										index.toFloat(),
										stock.volume?.toFloat() ?: 0f,
										if ((stock.close ?: 0f) >= (stock.open ?: 0f)) 1 else 0,
									)
								}.toCollection(ArrayList<BarEntry>())
						val volSmaEntries =
							volSmaEntity.volumeSmaValues
								.mapIndexed { index, v -> Entry(index.toFloat(), v) }
								.toCollection(ArrayList<Entry>())
						listOf(
							ChartBindingExtensions.createVolumeBarDataSet(
								volEntries,
								resources,
								prefs,
								"VOL",
							),
							ChartBindingExtensions.createLineDataSet(
								volSmaEntries,
								resources,
								"$smaPeriod-SMA",
								R.color.macd_diff,
								true,
							),
						)
					}
					else -> emptyList()
				}

			// Only LineDataSet and BarDataSet instances are kept. Both data kinds are always set,
			// empty for an indicator that lacks one, and any other indicator gets an item with no
			// series.
			val combinedData = CombinedData()
			val linesOnly = ArrayList(dataSets.filterIsInstance<LineDataSet>())
			combinedData.setData(LineData(linesOnly))
			val barsOnly = ArrayList(dataSets.filterIsInstance<BarDataSet>())
			combinedData.setData(BarData(barsOnly))
			techItems.add(
				StockContentItem.TechChart(
					resource.status,
					stockList,
					indicator,
					chartSetting,
					indicatorChartStatus,
					indicatorRefreshTime,
					combinedData,
				),
			)
		}

		// The tech items follow the single main chart item.
		items.addAll(techItems)
		return items
	}
}
