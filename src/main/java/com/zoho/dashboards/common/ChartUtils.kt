/*
 * Re-applies a chart's stored selection after the chart library rebuilds its shapes, and holds the
 * drawing, gesture and data-set helpers around that. `onShapesPrepared` reads the selection kept
 * on the `ZChart` (`lastSelectedDataSet` and `lastSelectedEntries`) and, for each plot type,
 * recolours, dims or magnifies the rebuilt shapes. It then restyles pie connector lines and
 * forecast markers and sets data-label and tick-label visibility. The companion object keeps two
 * pieces of shared state, the combo chart's selected types and a pending scroll callback, and
 * offers draw hooks and per-chart-type gesture wiring. It also covers heat-map colour-axis and
 * range-slider setup, combo data-set filtering and a WebView loader. Since the selection lives on
 * the chart itself, it must be set before `onShapesPrepared` runs, and the shapes must already
 * exist.
 */
package com.zoho.dashboards.common

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.charts.model.data.ChartData
import com.zoho.charts.model.data.DataSet
import com.zoho.charts.model.data.Entry
import com.zoho.charts.model.datasetoption.AreaRadarDataSetOption
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.components.ColorAxis
import com.zoho.charts.plot.handlers.DashboardsPieTapHandler
import com.zoho.charts.plot.handlers.DefaultXAxisEventHandler
import com.zoho.charts.plot.handlers.HeatMapPinchEventHandler
import com.zoho.charts.plot.handlers.PackedBubbleZoomRestrictionHandler
import com.zoho.charts.plot.helper.CommonHelper
import com.zoho.charts.plot.helper.PackedBubbleHelper
import com.zoho.charts.plot.plotdata.BarPlotOptions
import com.zoho.charts.shape.AreaRangePlotObject
import com.zoho.charts.shape.BarPlotObject
import com.zoho.charts.shape.BarShape
import com.zoho.charts.shape.BubblePiePlotObject
import com.zoho.charts.shape.BubblePlotObject
import com.zoho.charts.shape.DataPathShape
import com.zoho.charts.shape.FunnelPlotObject
import com.zoho.charts.shape.HeatMapPlotObject
import com.zoho.charts.shape.IPlotObject
import com.zoho.charts.shape.IShape
import com.zoho.charts.shape.LineAreaPlotObject
import com.zoho.charts.shape.MarkerShape
import com.zoho.charts.shape.PackedBubblePlotObject
import com.zoho.charts.shape.PiePlotObject
import com.zoho.charts.shape.RadarPlotObject
import com.zoho.charts.shape.ScatterPlotObject
import com.zoho.charts.shape.WordCloudPlotObject
import com.zoho.dashboards.Handlers.Bar.BarLongPressHandler
import com.zoho.dashboards.Handlers.Bar.BarPanHandler
import com.zoho.dashboards.zdfeature.reports.chart.handlers.bar.BarTapHandler
import com.zoho.dashboards.Handlers.Bar.ButterFlyPanHandler
import com.zoho.dashboards.zdfeature.reports.chart.handlers.bar.MultiStackTapHandler
import com.zoho.dashboards.Handlers.Bar.StackPanHandler
import com.zoho.dashboards.Handlers.Bar.StackedBarLongPressListener
import com.zoho.dashboards.Handlers.Bubble.DashboardsBubbleLongPressHandler
import com.zoho.dashboards.Handlers.Bubble.DashboardsBubblePanHandler
import com.zoho.dashboards.Handlers.Bubble.DashboardsBubbleTapHandler
import com.zoho.dashboards.Handlers.BubblePie.BubblePieLongPressHandler
import com.zoho.dashboards.Handlers.BubblePie.BubblePiePanHandler
import com.zoho.dashboards.Handlers.BubblePie.BubbliePieTapHandler
import com.zoho.dashboards.Handlers.Funnel.DashboardsFunnelLongPressHandler
import com.zoho.dashboards.Handlers.Funnel.DashboardsFunnelPanHandler
import com.zoho.dashboards.Handlers.Funnel.DashboardsFunnelTapHandler
import com.zoho.dashboards.Handlers.Pie.DashboardPieLongPressHandler
import com.zoho.dashboards.Handlers.Pie.DashboardPiePanEventHandler
import com.zoho.dashboards.Handlers.Scatter.DashboardsScatterLongPressHandler
import com.zoho.dashboards.Handlers.Scatter.DashboardsScatterPanHandler
import com.zoho.dashboards.Handlers.Scatter.DashboardsScatterTapHandler
import com.zoho.dashboards.Handlers.combinationChart.CombinationLongPressHandler
import com.zoho.dashboards.Handlers.combinationChart.CombinationTapHandler
import com.zoho.dashboards.Handlers.common.ChartInterActionDelegate
import com.zoho.dashboards.Handlers.common.CommonLongPressHandler
import com.zoho.dashboards.Handlers.common.CommonPanHandler
import com.zoho.dashboards.Handlers.common.CommonPinchHandler
import com.zoho.dashboards.Handlers.common.CommonScrollHandler
import com.zoho.dashboards.Handlers.common.CommonTapHandler
import com.zoho.dashboards.reportView.viewHandlers.HeatMapLabelFormatter
import com.zoho.dashboards.Handlers.common.DashboardAxisDelegate
import com.zoho.dashboards.Handlers.common.DashboardInteractionHelper
import com.zoho.dashboards.Handlers.common.DashboardsBubbleScatterZoomPinchHandler
import com.zoho.dashboards.Handlers.common.NotesTapHandler
import com.zoho.dashboards.Handlers.common.XAxisEventHandler
import com.zoho.dashboards.Handlers.common.YAxisEventHandler
import com.zoho.dashboards.Handlers.conversionBar.ConversionBarTapHandler
import com.zoho.dashboards.Handlers.heatmap.CustomHeatMapTapHandler
import com.zoho.dashboards.Handlers.lineArea.LineAreaLongPressHandler
import com.zoho.dashboards.Handlers.lineArea.LineAreaTapHandler
import com.zoho.dashboards.Handlers.lineArea.LineDrillPanHandler
import com.zoho.dashboards.Handlers.lineArea.PinchZoomHandler
import com.zoho.dashboards.Handlers.packedBubble.PackedBubbleLongPressHandler
import com.zoho.dashboards.Handlers.packedBubble.PackedBubblePanHandler
import com.zoho.dashboards.Handlers.packedBubble.PackedBubbleTapHandler
import com.zoho.dashboards.Handlers.packedBubble.PackedBubbleZoomPinchHandler
import com.zoho.dashboards.Handlers.webChart.WebChartLongPressHandler
import com.zoho.dashboards.Handlers.webChart.WebChartTapHandler
import com.zoho.dashboards.Handlers.widget.WidgetTapHandler
import com.zoho.dashboards.Handlers.wordCloud.WordCloudLongPressHandler
import com.zoho.dashboards.Handlers.wordCloud.WordCloudPanHandler
import com.zoho.dashboards.Handlers.wordCloud.WordTapHandler
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.dataModals.EntryInfo
import com.zoho.dashboards.dataModals.HeatMapType
import com.zoho.dashboards.dataModals.ReportDataModal
import com.zoho.dashboards.dataModals.ValuesFormatter
import com.zoho.dashboards.dataModals.WidgetData
import com.zoho.dashboards.dataModals.ZDEntryType
import com.zoho.dashboards.reportView.RangeSlider
import com.zoho.dashboards.reportView.RangeSliderConfig
import com.zoho.dashboards.reportView.chartComponents.UrlBitmapLoader
import com.zoho.dashboards.ui.theme.ButterFlyChartSplitAxisLineColor
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import kotlin.math.abs
import unnamed.EnumNameMatcher
import unnamed.AuthWebViewClient as ZdWebViewClient
import unnamed.colorToInt
import com.zoho.dashboards.zdfeature.reports.theme.ZDThemeColors
import unnamed.resolveColor
import androidx.compose.ui.graphics.toArgb

/**
 * The instance holds only the post-layout pass and its two private restyling steps. Every other
 * routine sits in the companion object and is called without an instance.
 */
class ChartUtils {

    /**
     * Call after the chart has built its shapes for `plotObjectMap`, which maps each plot type to
     * its plot object. `isPreview` and `isExpanded` change how strongly selections are drawn and
     * whether touch stays on. `slider` is handed to the heat-map highlight so it can follow the
     * slider's range. The method returns at once for a null chart. A null map skips all restyling
     * but still updates data labels and tick labels.
     */
    fun onShapesPrepared(
        chartView: ZChart?,
        plotObjectMap: HashMap<ZChart.ChartType, IPlotObject>?,
        isPreview: Boolean,
        isExpanded: Boolean,
        slider: RangeSlider? = null
    ) {
        if (chartView == null) return
        // Cleared before the selection is re-applied, so highlight references from the previous
        // layout do not carry over into the rebuilt shapes.
        chartView.highlightShapes.clear()
        if (plotObjectMap != null) {
            // Pie connector lines are restyled before the per-type loop, so they keep the same
            // dashed look whether or not a slice is then highlighted.
            applyDataLabelChanges(chartView, plotObjectMap)
            for (key in plotObjectMap.keys) {
                val plotObject: IPlotObject = plotObjectMap[key] ?: continue
                // Each branch checks both the map key and the plot object's runtime type. A key
                // whose object has an unexpected class falls through and is not restyled.
                if (key == ZChart.ChartType.PIE && plotObject is PiePlotObject) {
                    val selectedEntries = chartView.lastSelectedEntries
                    if (selectedEntries != null) {
                        if (selectedEntries.firstOrNull() != null) {
                            DashboardsPieTapHandler.highlight(chartView, selectedEntries, false)
                            if (isPreview) {
                                if (!isExpanded) {
                                    // In a collapsed preview the highlighted pie is shown
                                    // read-only. Touch is switched off 500 ms later on the main
                                    // looper, not at once, so the highlight that was just applied
                                    // is left in place.
                                    Handler().postDelayed({ chartView.setTouchEnabled(false) }, 500)
                                }
                            }
                        }
                    }
                } else if (key == ZChart.ChartType.FUNNEL && plotObject is FunnelPlotObject) {
                    // Only the first selected entry matters for funnels: its shape is looked up
                    // and passed to the funnel handler's custom highlight.
                    val selectedEntries = chartView.lastSelectedEntries
                    if (selectedEntries != null) {
                        val selectedEntry = selectedEntries.firstOrNull()
                        if (selectedEntry != null) {
                            val selectedShape = chartView.getShapeForObject(selectedEntry)
                            DashboardsFunnelTapHandler.customHighlight(selectedShape, chartView)
                        }
                    }
                } else if (key == ZChart.ChartType.BAR && plotObject is BarPlotObject) {
                    // This first pass styles every bar whatever the selection. Conversion-bar
                    // level markers get alpha 77 of 255 (about 30 %), and negative butterfly
                    // entries get their mirrored colour.
                    for (shape in plotObject.barSeries.shapeList) {
                        val barShape = shape as? BarShape

                        val data = barShape?.data
                        val entry = data as? Entry
                        val entryData = entry?.data

                        if (entryData is EntryInfo) {
                            if (entryData.entryType == ZDEntryType.CONVERSION_BAR_LEVEL_MARKER_ENTRY) {
                                barShape?.setAlpha(77)
                            }
                        }
                        if (entry != null) {
                            entry.x
                            if (entry.isNegativeButterFlyChartEntry) {
                                barShape?.updateButterflyChartNegativeEntryColor()
                            }
                        }
                    }

                    // A whole series is selected. Bars outside the selected set are greyed unless
                    // they share the selected set's parent series index, which keeps sibling
                    // series of the same parent coloured.
                    if (chartView.lastSelectedDataSet != null) {
                        var isConversionChartEntrySelected = false
                        val chartUserData = chartView.chartUserData

                        if (chartUserData?.zdChartType == DashboardsChartType.ConversionBar) {
                            // For conversion bars with a selected data set, `lastSelectedEntries`
                            // must also be non-null, or the `!!` throws. Selection is then handed
                            // entirely to the conversion-bar handler.
                            val selectedEntries = chartView.lastSelectedEntries!!
                            ConversionBarTapHandler.conversionEntrySelect(chartView, selectedEntries)
                            isConversionChartEntrySelected = true
                        }

                        if (!isConversionChartEntrySelected) {
                            val selectedSet = chartView.lastSelectedDataSet!!
                            for (shape in plotObject.barSeries.shapeList) {
                                val barShape = shape as? BarShape
                                val data = barShape?.data
                                val entry = data as? Entry

                                // Every bar shape's entry must belong to a data set in
                                // `chartView.data`, or the `!!` throws.
                                val shapeDataSet = chartView.data.getDataSetForEntry(entry)!!
                                val shapeSetInfo = shapeDataSet.dataSetInfo

                                var parentMatch = false
                                if (shapeSetInfo != null) {
                                    val selectedSetInfo = selectedSet.dataSetInfo
                                    // Example: if the selected set and this bar's set both carry
                                    // `parentSeriesIndex` 2, the bar counts as part of the
                                    // selection even though it lives in a different `DataSet`.
                                    if (selectedSetInfo != null && shapeSetInfo.parentSeriesIndex == selectedSetInfo.parentSeriesIndex) {
                                        parentMatch = true
                                    }
                                }

                                // Bars that are neither in the selected set nor in a sibling
                                // series take the chart's non-highlight colour.
                                if (!selectedSet.contains(entry) && !parentMatch) {
                                    barShape?.setColor(chartView.nonHighlightColor)
                                } else {
                                    val selectedEntries = chartView.lastSelectedEntries
                                    // In the selected series, when specific entries are also
                                    // selected, the other bars are half-faded with alpha 123 of
                                    // 255. `continue` skips the butterfly recolour for them.
                                    if (selectedEntries != null && !selectedEntries.contains(barShape?.data as? Entry)) {
                                        barShape?.setAlpha(123)
                                        continue
                                    }
                                    if (entry != null && entry.isNegativeButterFlyChartEntry) {
                                        // Passes whether an entry-level selection exists, so
                                        // negative butterfly bars in the selected series pick
                                        // their highlighted variant.
                                        val highlight = chartView.lastSelectedEntries != null
                                        barShape?.updateButterflyChartNegativeEntryColor(
                                            highlight
                                        )
                                    }
                                }
                            }
                        }
                    } else if (chartView.lastSelectedEntries != null) {
                        // Only entries are selected. Conversion bars again defer to their own
                        // handler. Other bars are greyed when they are not among the (possibly
                        // widened) selected entries.
                        var isConversionChartEntrySelected = false
                        val chartUserData = chartView.chartUserData

                        if (chartUserData?.zdChartType == DashboardsChartType.ConversionBar) {
                            val selectedEntries = chartView.lastSelectedEntries!!
                            ConversionBarTapHandler.conversionEntrySelect(chartView, selectedEntries)
                            isConversionChartEntrySelected = true
                        }

                        if (!isConversionChartEntrySelected) {
                            var entries: List<Entry> = chartView.lastSelectedEntries!!
                            // segmented bars or partial selections highlight every bar of the selected label
                            if (entries.size < chartView.data.dataSetCount || chartView.chartUserData?.segmented == true) {
                                // Example: with 3 data sets and a single tapped entry whose
                                // `xString` is "Q1", 1 < 3, so the list is replaced by every bar
                                // entry at "Q1" and all three bars stay coloured. An entry with no
                                // `xString` looks up the empty label, and a null result keeps the
                                // original list.
                                val selectedEntry = entries.firstOrNull()
                                val xString = selectedEntry?.xString ?: ""
                                val barSelectedEntry =
                                    DashboardInteractionHelper.getBarEntriesForXLabel(chartView, xString)
                                if (barSelectedEntry != null) {
                                    entries = barSelectedEntry
                                }
                            }
                            for (shape in plotObject.barSeries.shapeList) {
                                val barShape = shape as? BarShape
                                // The null check comes after `contains` so that a non-`BarShape`
                                // element, whose data is treated as null, is simply skipped and
                                // not recoloured.
                                if (!entries.contains(barShape?.data)
                                    && barShape != null
                                ) {
                                    barShape
                                        .setColor(chartView.nonHighlightColor)
                                }
                            }
                        }
                    }
                } else if (key == ZChart.ChartType.AREA_RANGE && plotObject is AreaRangePlotObject) {
                    // A selected series is magnified. Otherwise a non-empty entry selection
                    // highlights matching entries across all series. The last flag is the inverse
                    // of `isExpanded`, so collapsed and expanded views highlight differently.
                    if (chartView.lastSelectedDataSet != null) {
                        DashboardInteractionHelper.magnifyDataset(
                            chartView,
                            plotObject,
                            chartView.lastSelectedDataSet!!
                        )
                    } else if (chartView.lastSelectedEntries != null && chartView.lastSelectedEntries!!.isNotEmpty()) {
                        DashboardInteractionHelper.highlightAllDataSetEntry(
                            chartView,
                            chartView.lastSelectedEntries!!,
                            !isExpanded
                        )
                    }
                } else if ((key == ZChart.ChartType.LINE || key == ZChart.ChartType.AREA) && plotObject is LineAreaPlotObject) {
                    if (chartView.lastSelectedDataSet != null) {
                        DashboardInteractionHelper.magnifyDataset(
                            chartView,
                            plotObject,
                            chartView.lastSelectedDataSet!!
                        )
                    } else if (chartView.lastSelectedEntries != null && chartView.lastSelectedEntries!!.isNotEmpty()) {
                        DashboardInteractionHelper.highlightAllDataSetEntry(
                            chartView,
                            chartView.lastSelectedEntries!!,
                            !isExpanded
                        )
                    }
                } else if (key == ZChart.ChartType.RADAR && plotObject is RadarPlotObject) {
                    // Radar uses the web-chart magnifier for series. For entry selection it always
                    // passes `false` as the last flag, unlike line, area and scatter, which pass
                    // the inverse of `isExpanded`.
                    if (chartView.lastSelectedDataSet != null) {
                        DashboardInteractionHelper.magnifyWebChartDataSet(
                            chartView,
                            plotObject,
                            chartView.lastSelectedDataSet!!
                        )
                    } else if (chartView.lastSelectedEntries != null && chartView.lastSelectedEntries!!.isNotEmpty()) {
                        DashboardInteractionHelper.highlightAllDataSetEntry(
                            chartView,
                            chartView.lastSelectedEntries!!,
                            false
                        )
                    }
                } else if (key == ZChart.ChartType.BUBBLE && plotObject is BubblePlotObject) {
                    // Bubble entry selection passes `isExpanded` directly to the bubble-specific
                    // helper, together with the chart, instead of the entry list.
                    if (chartView.lastSelectedDataSet != null) {
                        DashboardInteractionHelper.bubbleHighlightDataSet(
                            chartView,
                            chartView.lastSelectedDataSet!!
                        )
                    } else if (chartView.lastSelectedEntries != null) {
                        DashboardInteractionHelper.bubbleHighlightAllDataSetEntry(
                            chartView,
                            isExpanded
                        )
                    }
                } else if (key == ZChart.ChartType.PACKED_BUBBLE && plotObject is PackedBubblePlotObject) {
                    if (chartView.lastSelectedDataSet != null) {
                        DashboardInteractionHelper.packedBubbleHighlightDataSet(
                            chartView,
                            chartView.lastSelectedDataSet!!
                        )
                    } else if (chartView.lastSelectedEntries != null) {
                        // With only entries selected, the series of the first entry becomes the
                        // selected data set. That entry must resolve to a data set, or the `!!` on
                        // the next call throws. The assignment also changes `lastSelectedDataSet`,
                        // which later checks in this method read.
                        chartView.lastSelectedDataSet = chartView.data.getDataSetForEntry(
                            chartView.lastSelectedEntries!!.firstOrNull()
                        )
                        DashboardInteractionHelper.packedBubbleHighlightDataSet(
                            chartView,
                            chartView.lastSelectedDataSet!!
                        )
                    } else {
                        // With no selection at all, packed bubbles are explicitly reset rather
                        // than left in their previous highlight state.
                        DashboardInteractionHelper.packedBubbleReset(chartView)
                    }
                } else if (key == ZChart.ChartType.WORD_CLOUD && plotObject is WordCloudPlotObject) {
                    if (chartView.lastSelectedDataSet != null) {
                        DashboardInteractionHelper.wordHighlightDataSet(
                            chartView,
                            chartView.lastSelectedDataSet!!
                        )
                    } else if (chartView.lastSelectedEntries != null) {
                        // Same promotion as for packed bubbles: the first selected word's data set
                        // becomes the chart's selected data set, and it must not be null.
                        chartView.lastSelectedDataSet = chartView.data.getDataSetForEntry(
                            chartView.lastSelectedEntries!!.firstOrNull()
                        )
                        DashboardInteractionHelper.wordHighlightDataSet(
                            chartView,
                            chartView.lastSelectedDataSet!!
                        )
                    } else {
                        DashboardInteractionHelper.wordCloudReset(chartView)
                    }
                } else if (key == ZChart.ChartType.BUBBLE_PIE && plotObject is BubblePiePlotObject) {
                    if (chartView.lastSelectedEntries != null) {
                        DashboardInteractionHelper.bubblepiehighlightEntries(
                            chartView,
                            chartView.lastSelectedEntries!!
                        )
                    } else {
                        // Bubble pie has no series-level branch. Without entries, the highlight is
                        // reset over the series' current shape list.
                        val shapeList = plotObject.bubblePieSeries.shapeList
                        DashboardInteractionHelper.bubblePieResetHighlightedEntries(chartView, shapeList)
                    }
                } else if (key == ZChart.ChartType.SCATTER && plotObject is ScatterPlotObject) {
                    if (chartView.lastSelectedDataSet != null) {
                        DashboardInteractionHelper.magnifyScatterDataSet(
                            chartView,
                            plotObject,
                            chartView.lastSelectedDataSet!!
                        )
                    } else if (chartView.lastSelectedEntries != null) {
                        DashboardInteractionHelper.highlightAllDataSetEntry(
                            chartView,
                            chartView.lastSelectedEntries!!,
                            !isExpanded
                        )
                    }
                } else if (key == ZChart.ChartType.HEAT_MAP) {
                    // The heat map is always re-highlighted, with no entry and the given slider,
                    // whether or not anything is selected.
                    DashboardInteractionHelper.highlightMapEntry(chartView, null, slider)
                }

            }
            // Forecast marker styling runs after all highlight passes, so its transparent stroke
            // is not overwritten by them.
            applyForecastChanges(chartView, plotObjectMap)
        }
        // Data labels are shown only when nothing at all is selected. Any data-set or entry
        // selection hides them, so they do not compete with the highlight.
        if (chartView.lastSelectedDataSet == null && chartView.lastSelectedEntries == null) showDataLabel(chartView, true) else showDataLabel(chartView, false)

        // Outside preview, tick labels are always validated against the selection. In preview, a
        // selected data set with exactly one selected entry validates them, any other data-set
        // selection resets the x tick font, and no data-set selection validates them.
        if (!isPreview) {
            DashboardInteractionHelper.validateTickLabels(chartView)
        } else {
            if (chartView.lastSelectedDataSet != null) {
                if (chartView.lastSelectedDataSet == null) {
                    DefaultXAxisEventHandler.resetXTickLabelFont(chartView)
                } else {
                    if (chartView.lastSelectedEntries != null && chartView.lastSelectedEntries!!.size == 1) {
                        DashboardInteractionHelper.validateTickLabels(chartView)
                    } else {
                        DefaultXAxisEventHandler.resetXTickLabelFont(chartView)
                    }
                }
            } else {
                DashboardInteractionHelper.validateTickLabels(chartView)
            }
        }
    }

    /**
     * Gives pie connector lines (the `DataPathShape` sub-shapes of the pie series) the app text
     * colour and a thin dashed stroke. It returns without change when there is no pie plot object
     * or it has no sub-shapes.
     */
    private fun applyDataLabelChanges(chartView: ZChart, plotObjectMap: HashMap<ZChart.ChartType, IPlotObject>) {
        val pieObject = plotObjectMap[ZChart.ChartType.PIE] as? PiePlotObject ?: return
        val subShapes = pieObject.pieSeries.subShapes ?: return
        for (shape in subShapes) {
            if (shape is DataPathShape) {
                shape.setColor(AppProperties.textColor)
                // All sizes are in dp and scaled by the system display density. At density 3 the
                // stroke is 1.5 px and the dash pattern is 6 px on, 3 px off, starting at phase 0.
                val strokeWidth = Resources.getSystem().displayMetrics.density * 0.5f
                shape.setStrokeWidth(strokeWidth)
                val intervals =
                    floatArrayOf(Resources.getSystem().displayMetrics.density * 2f, Resources.getSystem().displayMetrics.density * 1f)
                val dashPathEffect = DashPathEffect(intervals, 0f)
                shape.setPathEffect(dashPathEffect)
            }
        }
    }

    /**
     * Only charts whose user data marks them as forecast are touched, and only line or area plot
     * objects. In each line whose data set has a forecast entry, the marker for that data set's
     * entry at index 0 gets a transparent stroke.
     */
    private fun applyForecastChanges(chartView: ZChart, plotObjectMap: HashMap<ZChart.ChartType, IPlotObject>) {
        val chartUserData = chartView.chartUserData ?: return
        if (!chartUserData.isForecast) return
        for (key in plotObjectMap.keys) {
            val plotObject = plotObjectMap[key] ?: continue
            if (key == ZChart.ChartType.LINE || key == ZChart.ChartType.AREA) {
                if (plotObject is LineAreaPlotObject) {
                    val shapes = plotObject.lineSeries.shapeList
                    for (iShape in shapes) {
                        val lineShape = iShape as? DataPathShape ?: continue
                        val dataSet = lineShape.data as? DataSet ?: continue
                        if (!dataSet.hasForecastEntry) continue
                        val markerShapes = lineShape.subShapes
                        for (markerShape in markerShapes) {
                            if (markerShape is MarkerShape) {
                                // Markers are matched by identity with the set's first entry. The
                                // loop stops at the first match, so at most one marker per line is
                                // changed.
                                if (markerShape.data != dataSet.getEntryForIndex(0)) continue
                                markerShape.setStrokeColor(Color.TRANSPARENT)
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Process-wide list of the chart types currently chosen in a combo chart. It is read by
         * the combo gesture wiring and by data-set filtering, and it is changed in place by
         * `updatedComboChartTypes`.
         */
        private var comboChartSelectedCharts = ArrayList<DashboardsChartType>()

        /**
         * Callback waiting for `scrollToCenter` to finish. It starts as a no-op and is reset to
         * one after each time it runs, so one block never runs twice through the paths below.
         */
        internal var returnBlockHolder = fun() {}

        /**
         * Stores `returnBlock` in the shared holder. If the entry is already on screen, or the
         * chart type cannot scroll, it runs the block at once and clears the holder. Otherwise it
         * starts an animated move with a `ScrollToCenterListener` and leaves the block stored
         * rather than running it here. A later call replaces any block still pending.
         */
        fun scrollToCenter(chartView: ZChart, entry: Entry, duration: Long, returnBlock: () -> Unit) {
            setReturnBlockHolder(returnBlock)
            // A chart without y axes is treated as non-scrollable and completes at once. So does
            // an entry with no data set, which returns early without running the block.
            if (chartView.yAxisList.size > 0) {
                val set = chartView.data.getDataSetForEntry(entry) ?: return

                when (set.chartType) {
                    ZChart.ChartType.BAR -> {
                        val barPlotOptions =
                            chartView.plotOptions[ZChart.ChartType.BAR] as? BarPlotOptions
                        // Half the configured bar width on each side of the entry's x. Example: x
                        // = 4 and `fBarWidth` = 0.6 give 3.7 and 4.3, which are converted to
                        // pixels and must both be in bounds to skip scrolling. Without bar options
                        // the width is 0, so only the centre is tested.
                        val barWidth: Float = (barPlotOptions?.fBarWidth ?: 0f) / 2

                        val start = chartView.commonTransformer.getPixelForValue(
                            (entry.x - barWidth).toDouble(),
                            chartView.xTransformer
                        )
                        val end = chartView.commonTransformer.getPixelForValue(
                            (entry.x + barWidth).toDouble(),
                            chartView.xTransformer
                        )

                        if (chartView.isInBound(start) && chartView.isInBound(end)) {
                            getReturnBlockHolder().invoke()
                            setReturnBlockHolder {}
                        } else {
                            CommonHelper.centerViewToAnimated(
                                chartView, entry.x, entry.y, set.axisIndex,
                                ScrollToCenterListener(chartView), duration
                            )
                        }
                    }
                    ZChart.ChartType.LINE, ZChart.ChartType.AREA, ZChart.ChartType.SCATTER, ZChart.ChartType.BUBBLE -> {
                        // Point-based types only test the entry's own x pixel, so a point counts
                        // as visible as soon as its centre is in bounds.
                        val xPixelAxis =
                            chartView.commonTransformer.getPixelForValue(
                                entry.x,
                                chartView.xTransformer
                            )
                        if (chartView.isInBound(xPixelAxis)) {
                            getReturnBlockHolder().invoke()
                            setReturnBlockHolder {}
                        } else {
                            CommonHelper.centerViewToAnimated(
                                chartView, entry.x, entry.y, set.axisIndex,
                                ScrollToCenterListener(chartView), duration
                            )
                        }
                    }
                    ZChart.ChartType.PACKED_BUBBLE -> {
                        // At Y scale 1 the packed-bubble view is not zoomed, so there is nothing
                        // to move. Otherwise the chart helper pans to the entry with the same
                        // listener and duration.
                        if (chartView.viewPortHandler.scaleY == 1f) {
                            getReturnBlockHolder().invoke()
                            setReturnBlockHolder {}
                        } else {
                            PackedBubbleHelper.moveToEntry(
                                chartView, entry,
                                ScrollToCenterListener(chartView), duration
                            )
                        }
                    }
                    ZChart.ChartType.WORD_CLOUD -> {
                        if (chartView.viewPortHandler.scaleY == 1f) {
                            getReturnBlockHolder().invoke()
                            setReturnBlockHolder {}
                        } else {
                            val shape = chartView.getShapeForObject(entry)
                            // A zoomed word cloud centres by running the word tap handler on the
                            // entry's shape. No listener is attached here, so the stored block is
                            // not run by this method.
                            WordTapHandler().execute(null, shape, chartView, null)
                        }
                    }
                    // Funnel and pie charts have no scrolling, so they finish at once, just like
                    // any other unlisted type.
                    ZChart.ChartType.FUNNEL, ZChart.ChartType.PIE -> {
                        getReturnBlockHolder().invoke()
                        setReturnBlockHolder {}
                    }

                    else -> {
                        getReturnBlockHolder().invoke()
                        setReturnBlockHolder {}
                    }
                }
            } else {
                getReturnBlockHolder().invoke()
                setReturnBlockHolder {}
            }
        }

        /**
         * Runs when the heat-map range slider changes. It clears both the data-set and entry
         * selection, records the slider values as the selected colour object, and re-highlights
         * the heat map using those values instead of an entry.
         */
        fun rangeSliderSelected(chartView: ZChart, values: List<Any>?) {
            chartView.setLastSelectedDataSet(null)
            chartView.selectEntry(null)
            chartView.setSelectedColorObject(values)
            DashboardInteractionHelper.highlightMapEntry(chartView, null, null, values)
        }

        /**
         * Copies the chart data's colours and categories or stops into the chart's colour axis and
         * the optional slider, and builds the slider's configuration. It returns early when the
         * chart has no colour axis or the report has none. The slider's `isLinear` is read for the
         * min/max-label flag before the type branch below changes it, so that flag reflects the
         * slider's previous mode.
         */
        fun updateHeatMapColorAxis(
            chartView: ZChart?, reportData: ReportDataModal,
            data: ChartData, heatMapSlider: RangeSlider? = null
        ) {
            if (chartView == null) return
            val chartViewColorAxis: ColorAxis = chartView.colorAxis ?: return
            val reportColorAxis = reportData.chartData.colorAxis ?: return
            // One colour per data set, in data-set order. Category labels and colours therefore
            // line up by index.
            val colors = data.dataSets.map { it.color }.toIntArray()
            chartViewColorAxis.colors = colors
            heatMapSlider?.colors = colors
            heatMapSlider?.let {
                // Once a slider exists, the tap handler is replaced with one bound to it,
                // overriding the slider-less heat-map handler set in `setEventListeners`.
                chartView.tapEventListener?.handler = CommonTapHandler(CustomHeatMapTapHandler(it), false)
            }

            val valueFormatter = reportData
                .chartData
                .colorValueFormatter

            val rangeSliderConfig = RangeSliderConfig()
            rangeSliderConfig.rangeSliderActionListener = HeatMapRangeSelectedListener(chartView)
            rangeSliderConfig.rangeSliderLabelFormatter =
                HeatMapLabelFormatter(valueFormatter)
            // Min/max labels are enabled only when the slider is already linear. With no slider
            // the flag is false.
            rangeSliderConfig.isShowMinMaxLabels = heatMapSlider?.isLinear ?: false
            rangeSliderConfig.labelColor = AppProperties.textColor
            // Filter alpha 152 of 255 is about 60 % opacity, applied with the inverted text colour
            // over the slider. The tracker is 20 dp tall.
            rangeSliderConfig.filterAlpha = 152
            rangeSliderConfig.filterColor = AppProperties.invertedTextColor
            rangeSliderConfig.trackerHeightDP = 20f
            heatMapSlider?.rangeSliderConfig = rangeSliderConfig

            when (reportColorAxis.type) {
                // Discrete maps each data set to one category: the labels become the legend
                // categories and the slider's values, and the slider is non-linear.
                HeatMapType.Discrete -> {
                    chartViewColorAxis.legendType = ColorAxis.Type.DISCRETE_CONTINUES
                    val labels = data.dataSets.map { it.label }
                    chartViewColorAxis.categories = labels.toTypedArray()
                    heatMapSlider?.isLinear = false
                    heatMapSlider?.values = ArrayList<Any?>(labels)
                }
                // Continuous colouring needs stops. Stops make the legend linear and become the
                // slider's values. Without stops the legend falls back to the discrete type and
                // the slider is left unchanged.
                HeatMapType.Continuous -> {
                    val stops = reportColorAxis.stops
                    if (stops != null) {
                        chartViewColorAxis.legendType = ColorAxis.Type.LINEAR
                        chartViewColorAxis.stops = stops.toDoubleArray()
                        heatMapSlider?.values = ArrayList<Any?>(stops)
                        heatMapSlider?.isLinear = true
                    } else {
                        chartViewColorAxis.legendType = ColorAxis.Type.DISCRETE_CONTINUES
                    }
                }
            }
        }

        /**
         * Drawn before the chart, only for types that report border support. The border routine
         * also clips the canvas, so later plot drawing stays inside the frame.
         */
        fun onPreDraw(chart: ZChart, canvas: Canvas, paint: Paint) {
            if (chart.zdChartType.isChartBorderSupportedChart()) {
                drawChartViewBorder(chart, canvas, paint)
            }
        }

        /**
         * Runs after the chart is drawn. It repaints the selected series or the selected bubble
         * entries on top of everything else. Then it adds the butterfly split line, or, for
         * widgets, edge images and min/max/target labels in the order the policy gives. Any null
         * argument makes it a no-op.
         */
        fun onPostDraw(chart: ZChart?, canvas: Canvas?, paint: Paint?) {
            if (canvas == null || paint == null || chart == null) return
            if (chart.lastSelectedDataSet != null) {
                val shapes = getShapesForDataSet(chart, chart.lastSelectedDataSet!!)
                for (shape in shapes) {
                    shape?.draw(canvas, paint)
                }
            } else {
                chart.chartUserData
                if (chart.lastSelectedEntries != null) {
                    val plotObjectCount = chart.plotObjects.size
                    // Entry-only re-painting is limited to charts with a single plot object of
                    // bubble, packed bubble or bubble-pie type. Other charts rely on their
                    // highlight colours alone.
                    if (plotObjectCount == 1) {
                        val chartType = chart.plotObjects.keys.first()
                        if (chartType == ZChart.ChartType.BUBBLE || chartType == ZChart.ChartType.PACKED_BUBBLE || chartType == ZChart.ChartType.BUBBLE_PIE) {
                            val shapes = getShapesForEntries(chart, ArrayList(chart.lastSelectedEntries!!))
                            for (shape in shapes) {
                                shape?.draw(canvas, paint)
                            }
                        }
                    }
                }
            }
            // Without user data the butterfly and widget steps are skipped.
            val chartData = chart.chartUserData ?: return
            val isButterFlyChart = chartData.zdChartType == DashboardsChartType.Butterfly
            if (isButterFlyChart) {
                drawButterFlyAxisLine(chart, canvas, paint)
            } else if (chartData.zdChartType?.isWidget() == true) {
                // A widget type without an edge-image mapping only draws its labels. The `return`
                // leaves `onPostDraw` entirely.
                val chartType = chart.chartUserData?.zdChartType?.toWidgetImageChartType()
                    ?: run {
                        drawTargetLineForWidget(chart, canvas, paint)
                        return
                    }
                // The policy decides for each image widget type whether the image or the
                // annotations come first, and so which one draws over the other.
                WidgetImagePostDrawPolicy.phases(chartType).forEach { phase ->
                    when (phase) {
                        WidgetImagePostDrawPhase.Image -> chart.drawWidgetEdgeImage(canvas)
                        WidgetImagePostDrawPhase.Annotations -> drawTargetLineForWidget(chart, canvas, paint)
                    }
                }
            }
        }

        /**
         * Draws one vertical line at the pixel for value 0 on the first y transformer, from the
         * content top to the content bottom, using the butterfly split colour and a 1.5 dp stroke.
         * It marks where the two mirrored series meet.
         */
        private fun drawButterFlyAxisLine(chart: ZChart?, canvas: Canvas?, paint: Paint?) {
            if (canvas == null || paint == null || chart == null) return
            val startX = chart.getYTransformer(0).getPixelForValue(0.0)
            val startY = chart.viewPortHandler.contentTop()
            val endX = chart.getYTransformer(0).getPixelForValue(0.0)
            val endY = chart.viewPortHandler.contentBottom()
            paint.color = ButterFlyChartSplitAxisLineColor.colorToInt()
            paint.strokeWidth = Resources.getSystem().displayMetrics.density * 1.5f
            canvas.drawLine(startX, startY, endX, endY, paint)
        }

        /**
         * Draws min, max and target value labels for Bullet and Dial widgets. It changes the
         * shared paint's colour, size and alignment, and creates its own paints for the min and
         * max labels.
         */
        private fun drawTargetLineForWidget(chart: ZChart?, canvas: Canvas?, paint: Paint?) {
            if (canvas == null || paint == null || chart == null) return
            if (chart.chartUserData?.zdChartType == DashboardsChartType.Bullet) {
                // Bullet charts pop one saved canvas state before any label is drawn.
                canvas.restore()
            }
            val userData = chart.chartUserData
            // Labels are skipped only when user data exists and disables min/max values. Null user
            // data still goes on, with chart type `None`, so nothing is drawn.
            if (userData != null && !userData.showMinAndMaxValue) return

            val widgetUserData = chart.chartUserData
            val chartType = if (widgetUserData != null) widgetUserData.zdChartType else DashboardsChartType.None
            val widgetData = widgetUserData?.widgetData

            // Label colour comes from the widget item, then the chart theme, then the app theme's
            // text colour for the current night mode.
            val textColor = widgetData?.zdWidgetItemDataModel?.labelColor?.toArgb()
                ?: chart.chartUserData?.chartThemeAndProperties?.labelColor?.toArgb()
                ?: ZDThemeColors(AppProperties.isNightMode).textColor.toArgb()

            // The first value formatter is the default. A formatter with data index 2 and column
            // name "Ranges" replaces it when present. Without any formatter every label reads
            // "0.0".
            var formatter: ValuesFormatter? = widgetData?.valueFormaters?.firstOrNull()
            val formatters = widgetData?.valueFormaters
            if (formatters != null) {
                for (item in formatters) {
                    if (item.dataIndex == 2 && item.columnname == "Ranges") {
                        formatter = item
                        break
                    }
                }
            }

            if (chartType == DashboardsChartType.Bullet) {
                if (widgetData != null) {
                    // min and max labels sit beside the ends of the value axis
                    val currentAxisMin = chart.yAxisList[0].currentAxisMin
                    // Min and max labels sit beside the value axis ends. Not rotated: x is 110 px
                    // left of the zero x pixel, the text is right-aligned, and y is the value's
                    // pixel. Rotated: x is the value's pixel and y is 110 px past the zero x
                    // pixel. Offsets are raw pixels, not dp.
                    val minX = if (chart.isRotated) chart.getYTransformer(0).getPixelForValue(currentAxisMin)
                    else chart.xTransformer.getPixelForValue(0.0) - 110f
                    val minY = if (chart.isRotated) chart.xTransformer.getPixelForValue(0.0) + 110f
                    else chart.getYTransformer(0).getPixelForValue(currentAxisMin)
                    val minPaint = Paint()
                    minPaint.color = textColor
                    minPaint.textSize = Resources.getSystem().displayMetrics.scaledDensity * 10f
                    minPaint.textAlign = if (chart.isRotated) Paint.Align.LEFT else Paint.Align.RIGHT
                    val minText = formatter?.getFormattedString(currentAxisMin) ?: "0.0"

                    val currentAxisMax = chart.yAxisList[0].currentAxisMax
                    val maxX = if (chart.isRotated) chart.getYTransformer(0).getPixelForValue(currentAxisMax)
                    else chart.xTransformer.getPixelForValue(0.0) - 110f
                    val maxY = if (chart.isRotated) chart.xTransformer.getPixelForValue(0.0) + 110f
                    else chart.getYTransformer(0).getPixelForValue(currentAxisMax)
                    val maxPaint = Paint()
                    maxPaint.color = textColor
                    maxPaint.textSize = Resources.getSystem().displayMetrics.scaledDensity * 10f
                    val maxText = formatter?.getFormattedString(currentAxisMax) ?: "0.0"
                    maxPaint.textAlign = Paint.Align.RIGHT

                    // The target is placed on the opposite side from the min/max labels (+110 px
                    // in x when not rotated, −110 px in y when rotated). A missing target is drawn
                    // at value 0.
                    val target = widgetData.bulletData?.bulletTarget?.toDouble() ?: 0.0
                    val targetX = if (chart.isRotated) chart.getYTransformer(0).getPixelForValue(target)
                    else chart.xTransformer.getPixelForValue(0.0) + 110f
                    val targetY = if (chart.isRotated) chart.xTransformer.getPixelForValue(0.0) - 110f
                    else chart.getYTransformer(0).getPixelForValue(target)
                    paint.color = textColor
                    paint.strokeWidth = Resources.getSystem().displayMetrics.density * 1.5f
                    paint.textSize = Resources.getSystem().displayMetrics.scaledDensity * 10f
                    paint.textAlign = if (chart.isRotated) Paint.Align.RIGHT else Paint.Align.LEFT
                    val targetText = formatter?.getFormattedString(
                        widgetData.bulletData?.bulletTarget?.toDouble() ?: 0.0
                    ) ?: "0.0"

                    // The target and the min/max labels are switched on independently by the
                    // widget item model, and neither draws when its flag is absent.
                    if (widgetData.zdWidgetItemDataModel?.showTargetLabel == true) {
                        canvas.drawText(targetText, targetX, targetY, paint)
                    }
                    if (widgetData.zdWidgetItemDataModel?.showMinMaxLabels == true) {
                        canvas.drawText(maxText, maxX, maxY, maxPaint)
                        canvas.drawText(minText, minX, minY, minPaint)
                    }
                }
            } else if (chartType == DashboardsChartType.Dial) {
                val firstSet = chart.data.dataSets.firstOrNull()
                // A dial has a target only when its first entry's object data holds exactly two
                // items.
                val hasTarget = firstSet?.getEntryForIndex(0)?.objectData?.size == 2
                if (widgetData != null && widgetData.zdWidgetItemDataModel?.showMinMaxLabels == true) {
                    val currentAxisMin = chart.yAxisList[0].currentAxisMin
                    val minPoint = chart.dialPosition(currentAxisMin)
                    val minPaint = Paint()
                    minPaint.color = textColor
                    minPaint.textSize = 10f * Resources.getSystem().displayMetrics.scaledDensity
                    val minText = formatter?.getFormattedString(currentAxisMin) ?: "0.0"
                    // Min and max labels are drawn 40 px below the dial's positions for those
                    // values. The max label is right-aligned so it ends at its point.
                    canvas.drawText(minText, minPoint.x, minPoint.y + 40f, minPaint)

                    val currentAxisMax = chart.yAxisList[0].currentAxisMax
                    val maxPoint = chart.dialPosition(currentAxisMax)
                    val maxPaint = Paint()
                    maxPaint.color = textColor
                    maxPaint.textSize = Resources.getSystem().displayMetrics.scaledDensity * 10f
                    val maxText = formatter?.getFormattedString(currentAxisMax) ?: "0.0"
                    maxPaint.textAlign = Paint.Align.RIGHT
                    canvas.drawText(maxText, maxPoint.x, maxPoint.y + 40f, maxPaint)
                }
                if (hasTarget && widgetData != null && widgetData.zdWidgetItemDataModel?.showTargetLabel == true) {
                    val target = widgetData.bulletData?.bulletTarget?.toDouble() ?: 0.0
                    val targetPoint = chart.dialPosition(target)
                    paint.color = textColor
                    paint.textSize = 10f * Resources.getSystem().displayMetrics.scaledDensity
                    paint.textAlign = Paint.Align.CENTER
                    // The canvas is rotated by the dial angle for the target, around the target
                    // point, before drawing. The label then follows the needle direction, offset
                    // 80 px back and 20 px up in the rotated frame.
                    canvas.rotate(chart.dialAngel(target), targetPoint.x, targetPoint.y)
                    val targetText = formatter?.getFormattedString(
                        widgetData.bulletData?.bulletTarget?.toDouble() ?: 0.0
                    ) ?: "0.0"
                    canvas.drawText(targetText, targetPoint.x - 80f, targetPoint.y - 20f, paint)
                }
            }
        }

        /**
         * Collects the shapes that `onPostDraw` repaints for a selected series. Line, area and
         * radar contribute their path only when the chart has more than one data set. Point types
         * contribute every entry's shape plus the first selected entry's shape again, so it is
         * painted last. Other types contribute nothing.
         */
        private fun getShapesForDataSet(chartView: ZChart, dataSet: DataSet): ArrayList<IShape?> {
            val shapes = ArrayList<IShape?>()
            when (dataSet.chartType) {
                ZChart.ChartType.LINE, ZChart.ChartType.AREA, ZChart.ChartType.RADAR -> {
                    if (chartView.data.dataSetCount > 1) {
                        shapes.add(chartView.getShapeForObject(dataSet))
                    }
                }
                ZChart.ChartType.SCATTER, ZChart.ChartType.BUBBLE, ZChart.ChartType.PACKED_BUBBLE, ZChart.ChartType.BUBBLE_PIE -> {
                    for (entry in dataSet.values) {
                        shapes.add(chartView.getShapeForObject(entry))
                    }
                    val selectedEntry = chartView.lastSelectedEntries?.firstOrNull()
                    if (selectedEntry != null) {
                        shapes.add(chartView.getShapeForObject(selectedEntry))
                    }
                }
                else -> {}
            }
            return shapes
        }

        /**
         * Looks up the shape for each entry in order. Entries with no shape add null, which the
         * caller skips.
         */
        private fun getShapesForEntries(chartView: ZChart, entries: ArrayList<Entry>): ArrayList<IShape?> {
            val shapes = ArrayList<IShape?>()
            for (entry in entries) {
                shapes.add(chartView.getShapeForObject(entry))
            }
            return shapes
        }

        /**
         * Returns the first type in `chartArray` that alone matches the data set under
         * `isDataSetSelected`, or null. The array order therefore decides between several matching
         * types.
         */
        private fun getChartType(dataSet: DataSet, chartArray: ArrayList<DashboardsChartType>): DashboardsChartType? {
            for (chart in chartArray) {
                if (isDataSetSelected(dataSet, arrayListOf(chart))) {
                    return chart
                }
            }
            return null
        }

        /**
         * Maps a dashboard chart type to the chart library's plot type. All bar variants,
         * including Bullet, map to BAR. Pie and donut variants map to PIE, and dials to DIAL. Any
         * unlisted type falls back to LINE.
         */
        private fun getNChartType(chartType: DashboardsChartType): ZChart.ChartType {
            return when (chartType) {
                DashboardsChartType.Bar,
                DashboardsChartType.Grouped,
                DashboardsChartType.Stacked,
                DashboardsChartType.HBar,
                DashboardsChartType.Histogram,
                DashboardsChartType.HGrouped,
                DashboardsChartType.HStacked,
                DashboardsChartType.VPercentBar,
                DashboardsChartType.HPercentBar,
                DashboardsChartType.Bullet -> ZChart.ChartType.BAR
                DashboardsChartType.Line,
                DashboardsChartType.StepLine,
                DashboardsChartType.SmoothLine -> ZChart.ChartType.LINE
                DashboardsChartType.Area,
                DashboardsChartType.SSmoothArea,
                DashboardsChartType.SArea,
                DashboardsChartType.SmoothArea -> ZChart.ChartType.AREA
                DashboardsChartType.Scatter -> ZChart.ChartType.SCATTER
                DashboardsChartType.Bubble -> ZChart.ChartType.BUBBLE
                DashboardsChartType.BubblePie -> ZChart.ChartType.BUBBLE_PIE
                DashboardsChartType.Pie,
                DashboardsChartType.HalfDonut,
                DashboardsChartType.Donut,
                DashboardsChartType.SemiPie -> ZChart.ChartType.PIE
                DashboardsChartType.Funnel -> ZChart.ChartType.FUNNEL
                DashboardsChartType.HeatMap -> ZChart.ChartType.HEAT_MAP
                DashboardsChartType.Dial,
                DashboardsChartType.FullDial -> ZChart.ChartType.DIAL
                else -> ZChart.ChartType.LINE
            }
        }

        /**
         * Tells whether a data set belongs to one of the given dashboard types, by default the
         * shared combo selection. Line and area sets share plot types, so they are told apart by
         * the fill flag instead.
         */
        private fun isDataSetSelected(
            set: DataSet,
            list: ArrayList<DashboardsChartType> = comboChartSelectedCharts
        ): Boolean {

            if (set.chartType == ZChart.ChartType.LINE || set.chartType == ZChart.ChartType.AREA) {
                val options = set.dataSetOption as? AreaRadarDataSetOption
                val areaFilled = options?.drawFilled ?: false
                // Example: an unfilled LINE set (`drawFilled` false) matches a list holding
                // `SmoothLine` but not one holding only `Area`. A filled set matches only area
                // types. A set without area options counts as unfilled.
                return list.filter {
                    it.isArea() && areaFilled || it.isLine() && areaFilled.not()
                }.isNotEmpty()
            } else {
                return list.filter {
                    val chartType = getNChartType(it)
                    chartType == set.chartType
                }.isNotEmpty()
            }
        }

        /**
         * Shows or hides combo data sets after the type selection changes. It gathers related sets
         * to add and to remove, then animates both over 300 ms. `prevTypes` lists types whose sets
         * must not be re-added, and only data-kind sets drive the decision.
         */
        fun filterAndEnableTypes(
            chartView: ZChart,
            comboTypes: ArrayList<DashboardsChartType>,
            prevTypes: ArrayList<DashboardsChartType>
        ) {
            val dataSetsToRemove = ArrayList<DataSet>()
            val dataSetsToAdd = ArrayList<DataSet>()
            val hasBarType = comboTypes.any { it.isBarFamily() }
            val hasSelectedBarType = getComboChartSelectedCharts().any { it.isBarFamily() }
            val dataSets = chartView.data.dataSets.filter { it.isData() }
            // When the number of requested types equals the stored selection, it only restores
            // hidden related sets, and only for source sets whose type is not in `prevTypes`.
            // Nothing is removed in this case.
            if (comboTypes.size == getComboChartSelectedCharts().size) {
                for (set in dataSets) {
                    for (relatedSet in chartView.data.getDatasetsToFilterOrAddFor(set) ?: emptyList()) {
                        if (!relatedSet.isVisible && !prevTypes.contains(set.zdChartType)) {
                            dataSetsToAdd.add(relatedSet)
                        }
                    }
                }
            } else {
                for (set in dataSets) {
                    // with bars on both sides, every bar series stays enabled
                    val isSelected = if (hasBarType && hasSelectedBarType) {
                        set.zdChartType?.isBarFamily() == true || getComboChartSelectedCharts().contains(set.zdChartType)
                    } else {
                        getComboChartSelectedCharts().contains(set.zdChartType)
                    }
                    if (isSelected) {
                        for (relatedSet in chartView.data.getDatasetsToFilterOrAddFor(set) ?: emptyList()) {
                            if (!relatedSet.isVisible) {
                                // A hidden related set that is itself data is restored unless its
                                // own type is in `prevTypes`. Hidden non-data related sets are
                                // always restored with their selected source.
                                if (relatedSet.isData() && !prevTypes.contains(relatedSet.zdChartType)) {
                                    dataSetsToAdd.add(relatedSet)
                                    continue
                                }
                                if (!relatedSet.isData()) {
                                    dataSetsToAdd.add(relatedSet)
                                }
                            }
                        }
                    } else {
                        // For unselected series, every visible related set is queued for removal.
                        for (relatedSet in chartView.data.getDatasetsToFilterOrAddFor(set) ?: emptyList()) {
                            if (relatedSet.isVisible) {
                                dataSetsToRemove.add(relatedSet)
                            }
                        }
                    }
                }
            }
            // Additions are started before removals, each with a 300 ms animation.
            if (dataSetsToAdd.isNotEmpty()) {
                CommonHelper.addDataSets(chartView, dataSetsToAdd, 300L)
            }
            if (dataSetsToRemove.isNotEmpty()) {
                CommonHelper.removeDataSets(chartView, dataSetsToRemove, 300L)
            }
        }

        /**
         * Makes the WebView visible and transparent, enables JavaScript, overview and
         * wide-viewport layout, and installs a touch listener. It then asks for an OAuth token and
         * POSTs the view URL with the filter data through a request provider. The page loads only
         * after the token callback fires.
         */
        fun loadWebView(
            viewUrl: String, webView: WebView, filterJsonMap: Map<String, Any>?,
            shouldAllowInteraction: Boolean
        ) {
            with(webView) {
                visibility = View.VISIBLE
                setBackgroundColor(Color.TRANSPARENT)
                settings.javaScriptEnabled = true
                settings.loadWithOverviewMode = true
                settings.useWideViewPort = true
                settings.builtInZoomControls = true
                // Built-in zoom controls are always on, but zoom support follows
                // `shouldAllowInteraction`, the same flag that picks the touch listener's mode.
                settings.setSupportZoom(shouldAllowInteraction)
                settings.userAgentString = AppProperties.userAgent
                setOnTouchListener(WebViewTouchListener(shouldAllowInteraction))
            }
            // The error argument is ignored. The request is built with whatever token arrives,
            // possibly null.
            SessionHelperFunctions.getOauthToken { token: String?, _: ErrorType ->
                val zdWebRequestProvider = ZdWebRequestProvider(filterJsonMap, viewUrl, token)
                webView.webViewClient = ZdWebViewClient(zdWebRequestProvider)
                webView.postUrl(zdWebRequestProvider.url, zdWebRequestProvider.postData.toByteArray())
            }
        }

        /**
         * Draws the plot border, or the bottom and left axis lines, before the chart is drawn, and
         * clips the canvas inward by the stroke width. It resets the shared paint first and needs
         * user data with theme properties, or it draws nothing.
         */
        private fun drawChartViewBorder(chart: ZChart?, canvas: Canvas?, paint: Paint?) {
            if (canvas == null || chart == null || paint == null) {
                return
            }
            val chartUserData = chart.chartUserData ?: return
            val themeAndProperties = chartUserData.chartThemeAndProperties ?: return
            val stokeWidth = themeAndProperties.border.width.toFloat()
            // The theme's width is in dp. Example: width 1 at density 2.75 gives a 2.75 px stroke
            // and a clip inset of 2.75 px on every side.
            val width = stokeWidth * Resources.getSystem().displayMetrics.density
            paint.reset()
            paint.color = themeAndProperties.border.color.resolveColor(themeAndProperties.baseColor)
                .toArgb()
            paint.strokeWidth = width
            // A dashed style is applied through a shared default dash effect. It is set before the
            // show check, so it also affects the axis lines drawn in the else branch.
            if (EnumNameMatcher.fromName(themeAndProperties.border.style).isDashed()) {
                paint.setPathEffect(ZDDashPathEffect.defaultDashPathEffect)
            }
            // A shown border strokes the whole content rectangle, then clips inside it so the plot
            // cannot paint over the frame.
            if (themeAndProperties.border.show == true) {
                paint.style = Paint.Style.STROKE

                canvas.drawRect(chart.contentRect, paint)
                canvas.clipRect(
                    chart.contentRect.left + width,
                    chart.contentRect.top + width,
                    chart.contentRect.right - width,
                    chart.contentRect.bottom - width
                )
                // The state is saved after clipping. The Bullet label code in `onPostDraw` later
                // restores one saved state.
                canvas.save()
            } else {
                // Bottom line: on a rotated chart it is drawn when the first y axis line is shown.
                // Otherwise it is drawn unless the x axis line is explicitly hidden, so an unset
                // flag counts as shown.
                val isBottomDrawable =
                    (chart.isRotated && themeAndProperties.yAxes.firstOrNull()?.axisLine?.show == true
                            || themeAndProperties.border.show == true)
                    || (chart.isRotated.not() && (themeAndProperties.border.show == true
                            || themeAndProperties.xAxis.axisLine.show != false))
                // Left line, mirrored: on a rotated chart the x axis flag decides (unset counts as
                // shown). Otherwise the first y axis line must be explicitly shown.
                val isLeftDrawable =
                    (chart.isRotated && (themeAndProperties.border.show == true
                            || themeAndProperties.xAxis.axisLine.show != false))
                    || (chart.isRotated.not() && (themeAndProperties.yAxes.firstOrNull()?.axisLine?.show == true
                            || themeAndProperties.border.show == true))
                if (isBottomDrawable) {
                    canvas.drawLine(
                        chart.contentRect.left, chart.contentRect.bottom,
                        chart.contentRect.right, chart.contentRect.bottom,
                        paint
                    )
                }
                if (isLeftDrawable) {
                    // The left line starts 2 px below the bottom edge so it meets the bottom line
                    // without a gap at the corner.
                    canvas.drawLine(
                        chart.contentRect.left, chart.contentRect.bottom + 2,
                        chart.contentRect.left, chart.contentRect.top, paint
                    )
                }
                canvas.clipRect(
                    chart.contentRect.left + width,
                    chart.contentRect.top + width,
                    chart.contentRect.right - width,
                    chart.contentRect.bottom - width
                )
                canvas.save()
            }
        }

        /**
         * Converts dashboard types to plot types with `ReportHelperFunctions.getNChartType`, not
         * this class's private mapping, keeping the input order and any duplicates.
         */
        fun prepareChartTypeArray(dashboardChartTypes: ArrayList<DashboardsChartType>): ArrayList<ZChart.ChartType> {
            val chartTypes = arrayListOf<ZChart.ChartType>()
            dashboardChartTypes.map {
                chartTypes.add(ReportHelperFunctions.getNChartType(it))
            }
            return chartTypes
        }

        /**
         * Returns the last data-kind set, or the last set of any kind when none is data. An empty
         * list gives null.
         */
        fun getLastActual(dataSets: List<DataSet>): DataSet? {
            val defaultLast = dataSets.lastOrNull()
            val lastActual = dataSets.filter {
                it.isData()
            }.lastOrNull()
            return lastActual ?: defaultLast
        }

        /**
         * Sets the plot draw order for combos and for charts with more than one plot object. The
         * fixed order puts area range and bar first and scatter last. Types not in that list, such
         * as pie or heat map, are left out of the order passed to the chart.
         */
        fun setupDrawOrder(chartView: ZChart, chartType: DashboardsChartType) {
            if (chartType != DashboardsChartType.Combo && chartView.getPlotObjects().size <= 1) return
            val targetXOrder = mutableListOf<ZChart.ChartType>()

            val typesMap = chartView.getPlotObjects().keys
            // Example: plot objects {LINE, BAR, SCATTER} give the order [BAR, LINE, SCATTER],
            // whatever order the map keys come in.
            val orderedTypes = listOf(
                ZChart.ChartType.AREA_RANGE,
                ZChart.ChartType.BAR,
                ZChart.ChartType.AREA,
                ZChart.ChartType.LINE,
                ZChart.ChartType.BUBBLE,
                ZChart.ChartType.BUBBLE_PIE,
                ZChart.ChartType.SCATTER,

                )

            for (key in orderedTypes) {
                if (typesMap.contains(key)) targetXOrder.add(key)
            }

            chartView.setDrawOrder(targetXOrder)
        }

        /**
         * Draws a widget's edge image for Dial, FullDial and Bullet widgets that have an image
         * config. It computes a binding key from type, config and widget identifiers, and resolves
         * whether the image comes from a URL, DFS or a fallback icon. Binding state and bitmap
         * loaders are kept on the chart's user data, and the bitmaps are laid out and fitted into
         * the view. Loads finish asynchronously and request a redraw, so the first draws may
         * produce nothing.
         */
        private fun ZChart.drawWidgetEdgeImage(canvas: Canvas) {
            val userData = chartUserData ?: return
            val widgetImageChartType = userData.zdChartType.toWidgetImageChartType() ?: return
            val config = resolveWidgetImageConfig(userData.zdChartType, userData.widgetData) ?: return
            val bindingKey = WidgetImageLayoutCalculator.bindingKey(
                widgetImageChartType,
                config,
                userData.widgetDashboardId,
                userData.widgetConfigId,
                userData.widgetWorkspaceId,
                userData.widgetReportId,
                userData.widgetOrgId
            )
            // A changed key means a different widget or config. The old label loader is released
            // before the new key is stored, so bitmaps from the old binding are not reused.
            if (userData.widgetImageBindingKey != bindingKey) {
                userData.releaseWidgetImageLabelLoader()
                userData.widgetImageBindingKey = bindingKey
            }
            val decision = WidgetImageRenderSourceResolver.resolve(
                widgetImageChartType,
                config,
                userData.widgetDashboardId.orEmpty(),
                userData.widgetConfigId.orEmpty(),
                userData.widgetWorkspaceId.orEmpty()
            )
            // The coordinator merges the new key and any deferred DFS request into the binding
            // state. A null key ends drawing here.
            val bindingResult = WidgetImageBindingCoordinator.bind(
                userData.widgetImageBindingState,
                bindingKey ?: return,
                decision.deferredDfsRequest
            )
            // When the coordinator released loader tokens, the URL loader is cleared and dropped,
            // so a fresh one is created below.
            if (bindingResult.releasedLoaderTokens.isNotEmpty()) {
                userData.widgetImageLabelLoader?.clear()
                userData.widgetImageLabelLoader = null
            }
            userData.widgetImageBindingState = bindingResult.state
            userData.widgetImageBindingKey = bindingResult.state.activeBinding?.bindingKey
            userData.deferredWidgetDfsRequest = bindingResult.state.activeBinding?.deferredDfsRequest
            val activeBinding = userData.widgetImageBindingState.activeBinding ?: return
            // The URL loader is created lazily and kept on the user data. Its completion callback
            // updates the binding state and invalidates only when the coordinator says the
            // finished load belongs to the current binding.
            val loader = userData.widgetImageLabelLoader ?: UrlBitmapLoader(
                Objects.requireNonNull(context),
                {
                    val result = WidgetImageBindingCoordinator.onLoadFinished(
                        userData.widgetImageBindingState,
                        activeBinding.bindingKey
                    )
                    userData.widgetImageBindingState = result.state
                    if (result.shouldInvalidateCurrentBinding) {
                        // `invalidate` is posted to the view's thread, because the loader's
                        // callback may run elsewhere.
                        post { invalidate() }
                    }
                }
            ).also {
                userData.widgetImageLabelLoader = it
            }
            // A DFS loader is created only when an org id is present and greater than zero, and it
            // is then cached. Its callback mirrors the URL loader's.
            val dfsLoader = userData.widgetDfsBitmapLoader
                ?: userData.widgetOrgId?.takeIf { it.toLong() > 0L }?.let { orgId ->
                    WidgetDfsBitmapLoader(
                        ZDDfsImageProviderImpl(orgId.toLong()),
                        {
                            val result = WidgetImageBindingCoordinator.onLoadFinished(
                                userData.widgetImageBindingState,
                                activeBinding.bindingKey
                            )
                            userData.widgetImageBindingState = result.state
                            if (result.shouldInvalidateCurrentBinding) {
                                post { invalidate() }
                            }
                        }
                    ).also { userData.widgetDfsBitmapLoader = it }
                }
            // The bitmap is picked by render source. A DFS source without a buildable request or a
            // DFS loader falls back to the URL loader asked with a null URL, which is also what
            // the fallback-icon source uses.
            val urlBitmap = when (val source = decision.renderSource) {
                is WidgetImageRenderSource.Url -> loader.bitmapFor(source.url)
                is WidgetImageRenderSource.Dfs -> {
                    val request = buildWidgetDfsImageRequest(userData, config)
                    if (request != null) {
                        dfsLoader?.bitmapFor(request) ?: loader.bitmapFor(null)
                    } else {
                        loader.bitmapFor(null)
                    }
                }
                WidgetImageRenderSource.FallbackIcon -> loader.bitmapFor(null)
            }
            // a URL image may be paired with a DFS image when both are available
            var dfsBitmap: Bitmap? = null
            // For a URL source, a DFS bitmap is also fetched when a request and loader exist, so
            // both images can be shown side by side.
            if (decision.renderSource is WidgetImageRenderSource.Url) {
                val request = buildWidgetDfsImageRequest(userData, config)
                if (request != null && dfsLoader != null) {
                    dfsBitmap = dfsLoader.bitmapFor(request)
                }
            }
            // The URL bitmap wins and the DFS bitmap is the fallback. With neither loaded yet,
            // nothing is drawn on this frame.
            val bitmap = urlBitmap ?: dfsBitmap ?: return
            val contentBounds = WidgetImageRect(
                contentRect.left,
                contentRect.top,
                contentRect.right,
                contentRect.bottom
            )
            // Visual bounds depend on the widget's shape (dial, full dial, bullet) inside the
            // content rectangle. The layout calculator uses them, together with the view size,
            // density and bitmap size, to place the image.
            val visualRect = resolveWidgetVisualBounds(widgetImageChartType, contentBounds)
            val layout = WidgetImageLayoutCalculator.calculate(
                WidgetImageLayoutRequest(
                    widgetImageChartType,
                    WidgetImageRect(0f, 0f, width.toFloat(), height.toFloat()),
                    contentBounds,
                    visualRect,
                    true,
                    context.resources.displayMetrics.density,
                    config,
                    WidgetImageBitmapSize(bitmap.width, bitmap.height)
                )
            )
            val imageBounds = layout.imageBounds ?: return
            // With both bitmaps present, the single image area is split by `pairedBounds` at the
            // effective position (or the config's position), URL image first. Otherwise one bitmap
            // fills the computed bounds.
            val imageDraws = if (urlBitmap != null && dfsBitmap != null) {
                val pairedLayout = WidgetImageLayoutCalculator.pairedBounds(
                    imageBounds,
                    layout.effectivePosition ?: config.position,
                    WidgetImageRect(0f, 0f, width.toFloat(), height.toFloat()),
                    context.resources.displayMetrics.density
                )
                listOf(
                    urlBitmap to pairedLayout.first,
                    dfsBitmap to pairedLayout.second
                )
            } else {
                listOf(bitmap to imageBounds)
            }
            // Drawing is clipped to the whole view and wrapped in save/restore, so the clip does
            // not leak into later drawing.
            canvas.save()
            canvas.clipRect(0f, 0f, width.toFloat(), height.toFloat())
            imageDraws.forEach { (source, targetBounds) ->
                val fittedBounds = WidgetImageLayoutCalculator.fitBitmapInBounds(
                    WidgetImageBitmapSize(source.width, source.height),
                    targetBounds
                )
                // Each bitmap is scaled from its full size into bounds fitted to its aspect ratio,
                // with anti-aliasing and bitmap filtering.
                canvas.drawBitmap(
                    source,
                    Rect(0, 0, source.width, source.height),
                    RectF(fittedBounds.left, fittedBounds.top, fittedBounds.right, fittedBounds.bottom),
                    Paint(Paint.ANTI_ALIAS_FLAG).apply { isFilterBitmap = true }
                )
            }
            canvas.restore()
        }

        /**
         * Returns the widget item's image config only for chart types that map to an image widget
         * type. Other types, or missing data, give null.
         */
        private fun resolveWidgetImageConfig(
            chartType: DashboardsChartType,
            data: WidgetData?
        ) = data
            ?.zdWidgetItemDataModel
            ?.imageWidget
            ?.takeIf {
                chartType.toWidgetImageChartType() != null
            }

        /**
         * Maps each image widget type to the calculator for its visible shape. The `when` covers
         * every type, so no fallback is needed.
         */
        private fun ZChart.resolveWidgetVisualBounds(
            chartType: WidgetImageChartType,
            contentBounds: WidgetImageRect
        ): WidgetImageRect = when (chartType) {
            WidgetImageChartType.Dial -> WidgetVisualBoundsCalculator.dial(contentBounds)
            WidgetImageChartType.FullDial -> WidgetVisualBoundsCalculator.fullDial(contentBounds)
            WidgetImageChartType.Bullet -> WidgetVisualBoundsCalculator.bullet(contentBounds)
        }

        private fun DashboardsChartType.toWidgetImageChartType(): WidgetImageChartType? = when (this) {
            DashboardsChartType.Dial -> WidgetImageChartType.Dial
            DashboardsChartType.FullDial -> WidgetImageChartType.FullDial
            DashboardsChartType.Bullet -> WidgetImageChartType.Bullet
            else -> null
        }

        /**
         * Returns the space, in dp, that a chart setup path must reserve for the widget image.
         * Null means no image config, an unsupported type, or an offset equal to a
         * default-constructed `WidgetImageReservedOffsetDp`. Values are copied field by field into
         * a `BulletImageLabelOffset`.
         */
        fun getWidgetImageReservedOffset(
            chartType: DashboardsChartType,
            data: WidgetData?,
            setupPath: WidgetImageChartSetupPath = WidgetImageChartSetupPath.Widget
        ): BulletImageLabelOffset? = resolveWidgetImageConfig(chartType, data)?.let { config ->
            val chartImageType = chartType.toWidgetImageChartType() ?: return@let null
            WidgetImageRuntimeReservationPolicy.offsetForSetup(
                chartImageType,
                setupPath,
                config
            ).takeIf { it != WidgetImageReservedOffsetDp() }?.let { offset ->
                BulletImageLabelOffset(
                    offset.left,
                    offset.right,
                    offset.top,
                    offset.bottom
                )
            }
        }

        /**
         * Installs gesture handlers on the chart, its axes and its notes, based on the dashboard
         * chart type. In preview, pans usually go to `CommonScrollHandler` with the dashboard
         * `RecyclerView` instead of a drill or pan handler. `isSingleSeries` is inverted where a
         * handler takes a multi-series flag. Unsupported types have all touch turned off.
         */
        fun setEventListeners(
            chartView: ZChart,
            chartType: DashboardsChartType,
            chartInterActionDelegate: ChartInterActionDelegate?,
            isPreview: Boolean = false,
            axisDelegate: DashboardAxisDelegate? = null,
            dashboardRecyclerView: RecyclerView? = null,
            isSingleSeries: Boolean
        ) {

            when (chartType) {
                DashboardsChartType.Bar, DashboardsChartType.HBar, DashboardsChartType.Histogram -> {
                    // Plain bars marked as segmented in the chart user data behave like stacked
                    // bars for tap, long-press and pan.
                    val isSegmented = (chartView.data?.userData as? ChartUserData)?.segmented ?: false
                    if (isSegmented) {
                        chartView.tapEventListener.handler = CommonTapHandler(MultiStackTapHandler(), isPreview)
                        chartView.longPressEventListener.handler = CommonLongPressHandler(StackedBarLongPressListener())
                        chartView.scrollEventListener.handler = if (isPreview) CommonPanHandler(CommonScrollHandler(dashboardRecyclerView)) else CommonPanHandler(StackPanHandler(chartInterActionDelegate))
                    } else {
                        chartView.scrollEventListener.handler = if (isPreview) CommonPanHandler(CommonScrollHandler(dashboardRecyclerView)) else CommonPanHandler(BarPanHandler(chartInterActionDelegate, isSingleSeries.not()))
                        chartView.tapEventListener.handler = CommonTapHandler(BarTapHandler(), isPreview)
                        chartView.longPressEventListener.handler = CommonLongPressHandler(BarLongPressHandler(false))
                    }
                }
                DashboardsChartType.Grouped, DashboardsChartType.HGrouped -> {
                    chartView.scrollEventListener.handler = if (isPreview) CommonPanHandler(CommonScrollHandler(dashboardRecyclerView)) else CommonPanHandler(BarPanHandler(chartInterActionDelegate, true))
                    chartView.tapEventListener.handler = CommonTapHandler(MultiStackTapHandler(), isPreview)
                    chartView.longPressEventListener.handler = CommonLongPressHandler(BarLongPressHandler(true))
                }
                DashboardsChartType.Stacked, DashboardsChartType.HStacked, DashboardsChartType.VPercentBar, DashboardsChartType.HPercentBar -> {
                    chartView.tapEventListener.handler = CommonTapHandler(MultiStackTapHandler(), isPreview)
                    chartView.longPressEventListener.handler = CommonLongPressHandler(StackedBarLongPressListener())
                    chartView.scrollEventListener.handler = if (isPreview) CommonPanHandler(CommonScrollHandler(dashboardRecyclerView)) else CommonPanHandler(StackPanHandler(chartInterActionDelegate, false, chartType.isStackPercentBar()))
                }
                DashboardsChartType.Line, DashboardsChartType.Area, DashboardsChartType.StepLine, DashboardsChartType.SmoothLine,
                DashboardsChartType.SSmoothArea, DashboardsChartType.SArea, DashboardsChartType.SmoothArea -> {
                    chartView.pinchEventListener.handler = CommonPinchHandler(PinchZoomHandler())
                    chartView.tapEventListener.handler = CommonTapHandler(LineAreaTapHandler(chartType.isStacked()), isPreview)
                    chartView.scrollEventListener.handler = if (isPreview) CommonPanHandler(CommonScrollHandler(dashboardRecyclerView)) else CommonPanHandler(LineDrillPanHandler(chartInterActionDelegate, false, chartType.isStacked()))
                    chartView.longPressEventListener.handler = CommonLongPressHandler(LineAreaLongPressHandler())
                }
                DashboardsChartType.Scatter -> {
                    chartView.pinchEventListener.handler = CommonPinchHandler(DashboardsBubbleScatterZoomPinchHandler())
                    chartView.scrollEventListener.handler = if (isPreview) CommonPanHandler(CommonScrollHandler(dashboardRecyclerView)) else CommonPanHandler(DashboardsScatterPanHandler(chartInterActionDelegate))
                    chartView.tapEventListener.handler = CommonTapHandler(DashboardsScatterTapHandler(), isPreview)
                    chartView.longPressEventListener.handler = CommonLongPressHandler(DashboardsScatterLongPressHandler())
                }
                DashboardsChartType.Bubble -> {
                    chartView.pinchEventListener.handler = CommonPinchHandler(DashboardsBubbleScatterZoomPinchHandler())
                    chartView.scrollEventListener.handler = if (isPreview) CommonPanHandler(CommonScrollHandler(dashboardRecyclerView)) else CommonPanHandler(DashboardsBubblePanHandler(chartInterActionDelegate))
                    chartView.tapEventListener.handler = CommonTapHandler(DashboardsBubbleTapHandler(), isPreview)
                    chartView.longPressEventListener.handler = CommonLongPressHandler(DashboardsBubbleLongPressHandler())
                }
                DashboardsChartType.BubblePie -> {
                    chartView.tapEventListener.handler = CommonTapHandler(BubbliePieTapHandler(), isPreview)
                    chartView.scrollEventListener.handler = if (isPreview) CommonPanHandler(CommonScrollHandler(dashboardRecyclerView)) else CommonPanHandler(BubblePiePanHandler(chartInterActionDelegate))
                    chartView.longPressEventListener.handler = CommonLongPressHandler(BubblePieLongPressHandler(false))
                    chartView.pinchEventListener.handler = CommonPinchHandler(DashboardsBubbleScatterZoomPinchHandler())
                }
                DashboardsChartType.Pie, DashboardsChartType.HalfDonut, DashboardsChartType.Donut, DashboardsChartType.SemiPie -> {
                    // Pie and funnel charts get no scroll handler in preview. Double tap is
                    // disabled for both.
                    chartView.scrollEventListener.handler = if (!isPreview) CommonPanHandler(DashboardPiePanEventHandler(chartInterActionDelegate)) else null
                    chartView.tapEventListener.handler = CommonTapHandler(DashboardsPieTapHandler(), isPreview)
                    chartView.doubleTapEventListener.setEnable(false)
                    chartView.longPressEventListener.handler = CommonLongPressHandler(DashboardPieLongPressHandler())
                }
                DashboardsChartType.Funnel -> {
                    chartView.scrollEventListener.handler = if (!isPreview) CommonPanHandler(DashboardsFunnelPanHandler()) else null
                    chartView.tapEventListener.handler = CommonTapHandler(DashboardsFunnelTapHandler(), isPreview)
                    chartView.doubleTapEventListener.setEnable(false)
                    chartView.longPressEventListener.handler = CommonLongPressHandler(DashboardsFunnelLongPressHandler())
                }
                DashboardsChartType.Butterfly -> {
                    if (isPreview) {
                        chartView.tapEventListener.handler = CommonTapHandler(MultiStackTapHandler(), isPreview)
                        chartView.scrollEventListener.handler = CommonPanHandler(CommonScrollHandler(dashboardRecyclerView))
                    } else {
                        chartView.tapEventListener.handler = CommonTapHandler(MultiStackTapHandler(), isPreview)
                        chartView.longPressEventListener.handler = CommonLongPressHandler(StackedBarLongPressListener(false))
                        chartView.scrollEventListener.handler = CommonPanHandler(ButterFlyPanHandler(chartInterActionDelegate, !isSingleSeries))
                    }
                }
                DashboardsChartType.Web, DashboardsChartType.WebFill -> {
                    chartView.tapEventListener.handler = CommonTapHandler(WebChartTapHandler(), isPreview)
                    chartView.longPressEventListener.handler = CommonLongPressHandler(WebChartLongPressHandler())
                }
                DashboardsChartType.PackedBubble -> {
                    chartView.pinchEventListener.handler = CommonPinchHandler(PackedBubbleZoomPinchHandler(chartInterActionDelegate))
                    chartView.scrollEventListener.handler = CommonPanHandler(PackedBubblePanHandler(chartInterActionDelegate))
                    chartView.tapEventListener.handler = CommonTapHandler(PackedBubbleTapHandler(), isPreview)
                    chartView.longPressEventListener.handler = CommonLongPressHandler(PackedBubbleLongPressHandler())
                }
                DashboardsChartType.Word -> {
                    // Word clouds use a zoom restriction handler with a 16 sp limit (converted by
                    // scaled density) and pan handlers that are not wrapped in `CommonPanHandler`.
                    chartView.pinchEventListener.handler = PackedBubbleZoomRestrictionHandler(16f * Resources.getSystem().displayMetrics.scaledDensity)
                    chartView.tapEventListener.handler = CommonTapHandler(WordTapHandler(), isPreview)
                    chartView.longPressEventListener.handler = CommonLongPressHandler(WordCloudLongPressHandler())
                    chartView.scrollEventListener.handler = WordCloudPanHandler()
                }
                // Combo charts start with combination tap and long-press handlers and list
                // scrolling. Outside preview, these are refined from the shared combo selection.
                DashboardsChartType.Combo -> {
                    chartView.tapEventListener.handler = CommonTapHandler(CombinationTapHandler(isPreview), isPreview)
                    chartView.longPressEventListener.handler = CommonLongPressHandler(CombinationLongPressHandler())
                    chartView.scrollEventListener.handler = CommonPanHandler(CommonScrollHandler(dashboardRecyclerView))
                    if (isPreview) {
                        chartView.pinchEventListener.handler = null
                    } else {
                        // bar series do not support pinch zoom in a combination chart
                        if (!getComboChartSelectedCharts().contains(DashboardsChartType.Bar)
                            && !getComboChartSelectedCharts().contains(DashboardsChartType.Stacked)
                            && !getComboChartSelectedCharts().contains(DashboardsChartType.Grouped)
                        ) {
                            chartView.pinchEventListener.handler = CommonPinchHandler(PinchZoomHandler())
                        } else {
                            chartView.pinchEventListener.handler = null
                        }
                        // With exactly one type selected, the combo behaves like that single chart
                        // type for pan and long-press, with the combo flag set to true. Types with
                        // no case here get no pan or long-press handler.
                        if (getComboChartSelectedCharts().size == 1) {
                            when (getComboChartSelectedCharts().first()) {
                                DashboardsChartType.Bar, DashboardsChartType.Grouped -> {
                                    chartView.scrollEventListener.handler = CommonPanHandler(BarPanHandler(chartInterActionDelegate, true, true))
                                    chartView.longPressEventListener.handler = CommonLongPressHandler(BarLongPressHandler(true, true))
                                }
                                DashboardsChartType.Stacked -> {
                                    chartView.scrollEventListener.handler = CommonPanHandler(StackPanHandler(chartInterActionDelegate, true))
                                    chartView.longPressEventListener.handler = CommonLongPressHandler(StackedBarLongPressListener(true))
                                }
                                DashboardsChartType.Line, DashboardsChartType.Area, DashboardsChartType.StepLine,
                                DashboardsChartType.SmoothLine, DashboardsChartType.SSmoothArea, DashboardsChartType.SArea -> {
                                    chartView.scrollEventListener.handler = CommonPanHandler(LineDrillPanHandler(chartInterActionDelegate, true))
                                    chartView.longPressEventListener.handler = CommonLongPressHandler(LineAreaLongPressHandler(true))
                                }
                                DashboardsChartType.Scatter -> {
                                    chartView.scrollEventListener.handler = CommonPanHandler(DashboardsScatterPanHandler(chartInterActionDelegate))
                                    chartView.longPressEventListener.handler = CommonLongPressHandler(DashboardsScatterLongPressHandler(true))
                                }
                                DashboardsChartType.Bubble -> {
                                    chartView.scrollEventListener.handler = CommonPanHandler(DashboardsBubblePanHandler(chartInterActionDelegate))
                                    chartView.longPressEventListener.handler = CommonLongPressHandler(DashboardsBubbleLongPressHandler(true))
                                }
                                DashboardsChartType.BubblePie -> {
                                    chartView.scrollEventListener.handler = CommonPanHandler(BubblePiePanHandler(chartInterActionDelegate))
                                    chartView.longPressEventListener.handler = CommonLongPressHandler(BubblePieLongPressHandler(true))
                                }
                                else -> {
                                    chartView.scrollEventListener.handler = null
                                    chartView.longPressEventListener.handler = null
                                }
                            }
                        } else {
                            // With several types selected, pan stays on list scrolling and
                            // long-press stays combination-aware.
                            chartView.longPressEventListener.handler = CommonLongPressHandler(CombinationLongPressHandler())
                        }
                    }
                }
                DashboardsChartType.HeatMap -> {
                    // The heat-map tap handler starts without a slider. `updateHeatMapColorAxis`
                    // replaces it once a slider is available. Pinch is turned off in preview.
                    chartView.tapEventListener?.handler = CommonTapHandler(CustomHeatMapTapHandler(null), isPreview)
                    chartView.pinchEventListener?.handler = if (isPreview) null else HeatMapPinchEventHandler()
                    chartView.scrollEventListener.handler = CommonPanHandler(CommonScrollHandler(null))
                }
                DashboardsChartType.Bullet, DashboardsChartType.Dial, DashboardsChartType.FullDial -> {
                    chartView.tapEventListener.handler = CommonTapHandler(WidgetTapHandler(chartType, chartInterActionDelegate), isPreview)
                }
                DashboardsChartType.ConversionBar -> {
                    chartView.tapEventListener.handler = CommonTapHandler(ConversionBarTapHandler(), isPreview)
                    chartView.scrollEventListener.handler = CommonPanHandler(CommonScrollHandler(null))
                }
                else -> {
                    // Unlisted types are made fully non-interactive: touch and every listener are
                    // disabled and their handlers cleared.
                    chartView.setTouchEnabled(false)
                    chartView.scrollEventListener.setEnable(false)
                    chartView.pinchEventListener.setEnable(false)
                    chartView.tapEventListener.setEnable(false)
                    chartView.longPressEventListener.setEnable(false)

                    chartView.scrollEventListener.handler = null
                    chartView.pinchEventListener.handler = null
                    chartView.tapEventListener.handler = null
                    chartView.longPressEventListener.handler = null
                }
            }
            // Every type except heat map gets an x-axis tap handler, including types that were
            // just disabled.
            if (chartType != DashboardsChartType.HeatMap) chartView.xAxis.tapEventListener.handler = XAxisEventHandler()

            // Y-axis taps are wired only in full view for axis charts other than heat maps. One
            // handler instance is shared by all y axes.
            val notSuitableChart = isPreview || chartType.isNonAxisChart() || chartType == DashboardsChartType.HeatMap
            if (notSuitableChart.not()) {

                val yAxisTap = YAxisEventHandler(chartView, axisDelegate)
                for (yaxis in chartView.getYAxisList()) {
                    yaxis.tapEventListener.handler = yAxisTap
                }
            }

            // Notes get a tap handler when the chart has notes, except on conversion bars.
            if (chartView.notes != null && chartType != DashboardsChartType.ConversionBar) {
                chartView.notes.tapEventHandler = NotesTapHandler()
            }

        }

        /**
         * Sets data-label visibility on every plot object. The only exception is a chart whose
         * single plot object is a heat map: asking to show labels there does nothing, so heat-map
         * labels can be hidden here but never shown.
         */
        fun showDataLabel(chart: ZChart?, showLabel: Boolean) {
            if (chart != null) {
                val plotObjects = chart.plotObjects
                if (plotObjects != null && plotObjects.size == 1) {
                    val plotObject = plotObjects[ZChart.ChartType.HEAT_MAP]
                    if (plotObject is HeatMapPlotObject && showLabel) {
                        return
                    }
                }
            }
            chart?.plotObjects?.values?.forEach {
                it.setVisibilityForDataLabels(showLabel)
            }
        }

        /**
         * Shows only the data sets at `selectedIndices` and hides the rest. It makes the first
         * ordered series negative and the second positive, so they mirror around zero, and gives
         * the first y axis symmetric custom bounds. At least one index must match a data set,
         * because `maxOf` and `minOf` throw on an empty list. The chart is redrawn only when
         * `updateChartView` is true.
         */
        fun updateButterflyDataset(
            chartView: ZChart?,
            selectedIndices: List<Int>,
            updateChartView: Boolean = false
        ) {
            val dataSets = ArrayList<DataSet>()
            chartView?.data?.dataSets?.forEachIndexed { index, dataSet ->
                if (selectedIndices.contains(index)) {
                    dataSet.isVisible = true
                    // the second selected series is placed after the first one
                    val position = if (selectedIndices[0] == index || selectedIndices[1] != index || dataSets.isEmpty()) 0 else 1
                    dataSets.add(position, dataSet)
                } else {
                    dataSet.isVisible = false
                }
            }

            // Values are rewritten in place on the entries. Re-running with swapped indices flips
            // the signs back, because absolute values are used.
            dataSets.firstOrNull()?.let { set ->
                set.values.forEach { entry -> entry.setY(-abs(entry.y)) }
            }
            if (dataSets.size == 2) {
                dataSets[1].values.forEach { entry -> entry.setY(abs(entry.y)) }
            }
            val maxValue = dataSets.maxOf { it.yMax }
            val minValue = dataSets.minOf { it.yMin }

            chartView?.yAxisList?.firstOrNull()?.apply {
                // The axis is symmetric around zero and sized by the larger magnitude. Example:
                // yMax 120 and yMin −80 give bounds −120..120. yMax 50 and yMin −90 give −90..90.
                setCustomAxisMaximum(if (abs(minValue) > maxValue) abs(minValue) else maxValue)
                setCustomAxisMinimum(-(if (abs(minValue) > maxValue) abs(minValue) else maxValue))
            }
            if (updateChartView) {
                // A data change notice, a plot refresh and an invalidate are issued in that order,
                // so the new values and axis bounds take effect before redrawing.
                chartView?.notifyDataSetChanged(true)
                chartView?.plotAffected()
                chartView?.invalidate()
            }
        }

        /**
         * Returns the live shared list, not a copy. Callers such as `updatedComboChartTypes`
         * change it in place.
         */
        fun getComboChartSelectedCharts(): ArrayList<DashboardsChartType> {
            return comboChartSelectedCharts
        }

        /**
         * Replaces the shared list with the caller's list object. Later changes made through
         * either reference are seen by all readers.
         */
        fun setComboChartSelectedCharts(charts: ArrayList<DashboardsChartType>) {
            comboChartSelectedCharts = charts
        }

        fun getReturnBlockHolder(): () -> Unit {
            return returnBlockHolder
        }

        /**
         * Assigns the companion property. A block stored earlier and not yet run is discarded.
         */
        fun setReturnBlockHolder(returnBlockHolder: () -> Unit) {
            ChartUtils.returnBlockHolder = returnBlockHolder
        }

        /**
         * Brings the shared combo selection in line with data-set visibility. A visible data set
         * whose type is not selected adds its matching type from `chartArray`. A hidden data set
         * that still matches the selection removes its type, unless a visible set of the same plot
         * type with the same fill still needs it. Non-data sets are ignored.
         */
        fun updatedComboChartTypes(chart: ZChart?, chartArray: ArrayList<DashboardsChartType>) {
            if (chart == null) return
            for (dataSet in chart.data.dataSets) {
                if (dataSet.isData()) {
                    if (dataSet.isVisible) {
                        if (isDataSetSelected(dataSet).not()) {
                            // The type is added only when one in `chartArray` matches and is not
                            // already present, so the list gets no duplicates.
                            val myChartType = getChartType(dataSet, chartArray)
                            if (myChartType != null && getComboChartSelectedCharts().contains(myChartType)
                                    .not()
                            )
                                getComboChartSelectedCharts().add(myChartType)
                        }
                    } else {
                        if (isDataSetSelected(dataSet)) {

                            val selectedCharts = chart.data.dataSets.filter {
                                it.isVisible && it.chartType == dataSet.chartType
                            }
                            if (selectedCharts.isNotEmpty()) {
                                val drawFilled = (dataSet.dataSetOption as? AreaRadarDataSetOption)?.drawFilled ?: false
                                // Example: a hidden filled area set shares the AREA plot type with
                                // a visible unfilled one. The fills differ, so the area type is
                                // removed from the selection. If a visible filled set remained,
                                // the type would stay.
                                if (selectedCharts.any {
                                        ((it.dataSetOption as? AreaRadarDataSetOption)?.drawFilled ?: false) == drawFilled
                                    }.not()) {
                                    val myChartType = getChartType(dataSet, chartArray)
                                    myChartType?.let { getComboChartSelectedCharts().remove(it) }
                                }
                            } else {
                                val myChartType = getChartType(dataSet, chartArray)
                                myChartType?.let { getComboChartSelectedCharts().remove(it) }
                            }
                        }
                    }

                }
            }
        }

        /**
         * Touch handling for embedded web charts. With zoom allowed, it watches multi-touch so a
         * parent such as a scrolling list does not steal pinch gestures. Without zoom, it consumes
         * multi-touch and lets single-finger events through. `xDownCalled` marks the start of a
         * new multi-touch sequence.
         */
        private class WebViewTouchListener(private val isSupportZoom: Boolean) : View.OnTouchListener {
            var xToEnableSwipe = 0.0f
            var yToEnableSwipe = 0.0f
            var xDownCalled = true
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                if (isSupportZoom) {
                    if (event.pointerCount >= 2) {
                        // The first multi-touch event of a sequence records its position and
                        // clears the flag until the sequence ends.
                        if (xDownCalled) {
                            xDownCalled = false
                            xToEnableSwipe = event.x
                            yToEnableSwipe = event.y
                        }
                        if ((event.action == MotionEvent.ACTION_UP) || (event.action == MotionEvent.ACTION_CANCEL)) {
                            xDownCalled = true
                        } else {
                            // While two or more pointers are down, the parent is asked not to
                            // intercept, so the WebView keeps the pinch. Up or cancel re-arms the
                            // start flag instead.
                            view.parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                    // In zoom mode the listener never consumes the event, so the WebView still
                    // receives every touch.
                    return false
                } else {
                    val action = event.action
                    val isZoom = event.pointerCount >= 2
                    // Without zoom, single-pointer touches return false and reach the WebView, so
                    // taps and scrolling still work.
                    if (!isZoom) {
                        return false
                    }
                    when (action) {
                        MotionEvent.ACTION_UP -> {
                            // A multi-pointer up reports a click for accessibility. The gesture
                            // itself is consumed by returning true.
                            view.performClick()
                        }
                    }
                }
                return true
            }
        }
    }
}
