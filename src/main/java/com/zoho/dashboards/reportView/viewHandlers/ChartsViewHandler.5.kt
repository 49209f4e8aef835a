package com.zoho.dashboards.reportView.viewHandlers

import android.content.res.Resources
import android.view.View
import android.widget.Button
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.zoho.charts.plot.charts.SingleChart
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.reportView.CustomConstraintLayout
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import androidx.constraintlayout.widget.ConstraintSet as ConstraintSetBuilder

class ChartsViewHandler(
    private val reportPresenter: ReportPresenter
) : SingleChart.PreRenderCallBack,
    View.OnClickListener, ReportViewActivityToReportViewHandler {

    /**
     * All of these views must be assigned before layoutView runs. Reading a lateinit property
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var reportRootView: CustomConstraintLayout
    private lateinit var chartContainerConstraintLayout: ConstraintLayout
    private lateinit var prevButton: Button
    private lateinit var nextButton: Button
    private lateinit var tooltipContainer: ComposeView
    private lateinit var drillPathRecyclerView: RecyclerView
    private lateinit var drillOptionsConatiner : ConstraintLayout

    /**
     * Rewrites constraints only in landscape; in portrait the constraints from inflation stay as
     * they are. The tooltip content below is set in both orientations, so it is rebuilt on every
     * call.
     */
    private fun layoutView() {
        if (AppDelegate.isLandscape()) {
            val constraintSet = ConstraintSetBuilder()
            constraintSet.clone(reportRootView) // copies the current constraints of the root layout

            if (reportPresenter.chartType.isSplitTooltipInLandscape()) {
                // Tooltip sits to the left of the chart, below the drill path.
                constraintSet.constraints.remove(chartContainerConstraintLayout.id)

                constraintSet.connect(
                    prevButton.id,
                    ConstraintSet.START,
                    reportRootView.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    prevButton.id,
                    ConstraintSet.TOP,
                    reportRootView.id,
                    ConstraintSet.TOP
                )
                // With END and BOTTOM cleared, only START and TOP anchor the button, so it pins to
                // the top-left corner instead of centring.
                constraintSet.clear(prevButton.id, ConstraintSet.END)
                constraintSet.clear(prevButton.id, ConstraintSet.BOTTOM)

                constraintSet.connect(
                    nextButton.id,
                    ConstraintSet.END,
                    reportRootView.id,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    nextButton.id,
                    ConstraintSet.TOP,
                    reportRootView.id,
                    ConstraintSet.TOP
                )
                // Mirror of the previous button: pinned to the top-right corner.
                constraintSet.clear(nextButton.id, ConstraintSet.START)
                constraintSet.clear(nextButton.id, ConstraintSet.BOTTOM)

                constraintSet.constrainWidth(drillPathRecyclerView.id, ConstraintSet.MATCH_CONSTRAINT)
                // 32 dp in pixels from the system display metrics, for example 32 × 2.75 = 88 px,
                // truncated by toInt().
                constraintSet.constrainHeight(
                    drillPathRecyclerView.id,
                    (32.0 * Resources.getSystem().displayMetrics.density).toInt()
                )
                // Any top margin carried over from the cloned constraints would push the drill
                // path off the root's top edge.
                constraintSet.setMargin(drillPathRecyclerView.id, ConstraintSet.TOP, 0)
                constraintSet.connect(
                    drillPathRecyclerView.id,
                    ConstraintSet.START,
                    reportRootView.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    drillPathRecyclerView.id,
                    ConstraintSet.TOP,
                    reportRootView.id,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    drillPathRecyclerView.id,
                    ConstraintSet.END,
                    reportRootView.id,
                    ConstraintSet.END
                )
                constraintSet.clear(drillPathRecyclerView.id, ConstraintSet.BOTTOM)

                constraintSet.constrainWidth(tooltipContainer.id, ConstraintSet.MATCH_CONSTRAINT)
                constraintSet.connect(
                    tooltipContainer.id,
                    ConstraintSet.TOP,
                    drillPathRecyclerView.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    tooltipContainer.id,
                    ConstraintSet.START,
                    reportRootView.id,
                    ConstraintSet.START
                )
                // Tooltip end to chart start, and chart start to tooltip end, make a horizontal
                // chain. Both widths are MATCH_CONSTRAINT with no weights, so ConstraintLayout
                // splits the row evenly between them.
                constraintSet.connect(
                    tooltipContainer.id,
                    ConstraintSet.END,
                    chartContainerConstraintLayout.id,
                    ConstraintSet.START
                )
                constraintSet.constrainHeight(tooltipContainer.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                constraintSet.clear(tooltipContainer.id, ConstraintSet.BOTTOM)

                constraintSet.constrainWidth(chartContainerConstraintLayout.id, ConstraintSet.MATCH_CONSTRAINT)
                // A height of 0 is MATCH_CONSTRAINT, so the chart stretches from the drill path's
                // bottom to the root's bottom.
                constraintSet.constrainHeight(chartContainerConstraintLayout.id, 0)
                constraintSet.connect(
                    chartContainerConstraintLayout.id,
                    ConstraintSet.START,
                    tooltipContainer.id,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    chartContainerConstraintLayout.id,
                    ConstraintSet.TOP,
                    drillPathRecyclerView.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    chartContainerConstraintLayout.id,
                    ConstraintSet.BOTTOM,
                    reportRootView.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    chartContainerConstraintLayout.id,
                    ConstraintSet.END,
                    reportRootView.id,
                    ConstraintSet.END
                )

                // Dials get a larger gap above the drill options: at density 2.0 that is 60 px
                // against 20 px for other charts.
                val marginTop = if (reportPresenter.chartType.isDial()) {
                    (30.0 * Resources.getSystem().displayMetrics.density).toInt()
                } else {
                    (10.0 * Resources.getSystem().displayMetrics.density).toInt()
                }
                constraintSet.connect(
                    drillOptionsConatiner.id,
                    ConstraintSet.START,
                    tooltipContainer.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    drillOptionsConatiner.id,
                    ConstraintSet.END,
                    tooltipContainer.id,
                    ConstraintSet.END
                )
                // Drill options take the tooltip's horizontal span and hang marginTop below it.
                // Bottom is cleared next so they are not centred vertically.
                constraintSet.connect(drillOptionsConatiner.id, ConstraintSet.TOP, tooltipContainer.id, ConstraintSet.BOTTOM, marginTop)
                constraintSet.clear(drillOptionsConatiner.id, ConstraintSet.BOTTOM)

            } else {
                // Tooltip, drill path and chart are stacked vertically.
                constraintSet.constraints.remove(tooltipContainer.id)
                constraintSet.constraints.remove(drillPathRecyclerView.id)
                constraintSet.constraints.remove(chartContainerConstraintLayout.id)

                // Both sides connect to the root, so the wrap-content tooltip is centred
                // horizontally.
                constraintSet.constrainWidth(tooltipContainer.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                constraintSet.constrainHeight(tooltipContainer.id, ConstraintLayout.LayoutParams.WRAP_CONTENT)

                constraintSet.connect(
                    tooltipContainer.id,
                    ConstraintSet.START,
                    reportRootView.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    tooltipContainer.id,
                    ConstraintSet.TOP,
                    reportRootView.id,
                    ConstraintSet.TOP
                )
                // Tooltip, drill path and chart form a vertical chain. Each connects to its
                // neighbour in both directions, and the chart takes whatever height is left.
                constraintSet.connect(
                    tooltipContainer.id,
                    ConstraintSet.BOTTOM,
                    drillPathRecyclerView.id,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    tooltipContainer.id,
                    ConstraintSet.END,
                    reportRootView.id,
                    ConstraintSet.END
                )

                constraintSet.constrainWidth(drillPathRecyclerView.id, ConstraintSet.MATCH_CONSTRAINT)
                constraintSet.constrainHeight(
                    drillPathRecyclerView.id,
                    (32.0 * Resources.getSystem().displayMetrics.density).toInt()
                )
                constraintSet.connect(
                    drillPathRecyclerView.id,
                    ConstraintSet.START,
                    reportRootView.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    drillPathRecyclerView.id,
                    ConstraintSet.TOP,
                    tooltipContainer.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    drillPathRecyclerView.id,
                    ConstraintSet.BOTTOM,
                    chartContainerConstraintLayout.id,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    drillPathRecyclerView.id,
                    ConstraintSet.END,
                    reportRootView.id,
                    ConstraintSet.END
                )

                constraintSet.constrainWidth(chartContainerConstraintLayout.id, ConstraintSet.MATCH_CONSTRAINT)
                constraintSet.constrainHeight(chartContainerConstraintLayout.id, 0)
                constraintSet.connect(
                    chartContainerConstraintLayout.id,
                    ConstraintSet.START,
                    reportRootView.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    chartContainerConstraintLayout.id,
                    ConstraintSet.TOP,
                    drillPathRecyclerView.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    chartContainerConstraintLayout.id,
                    ConstraintSet.BOTTOM,
                    reportRootView.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.connect(
                    chartContainerConstraintLayout.id,
                    ConstraintSet.END,
                    reportRootView.id,
                    ConstraintSet.END
                )

                constraintSet.connect(
                    prevButton.id,
                    ConstraintSet.START,
                    reportRootView.id,
                    ConstraintSet.START
                )
                // The buttons share the drill path's top, so they sit on its row at either edge.
                constraintSet.connect(
                    prevButton.id,
                    ConstraintSet.TOP,
                    drillPathRecyclerView.id,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    nextButton.id,
                    ConstraintSet.END,
                    reportRootView.id,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    nextButton.id,
                    ConstraintSet.TOP,
                    drillPathRecyclerView.id,
                    ConstraintSet.TOP
                )

                constraintSet.connect(
                    drillOptionsConatiner.id,
                    ConstraintSet.START,
                    reportRootView.id,
                    ConstraintSet.START
                )
                constraintSet.connect(
                    drillOptionsConatiner.id,
                    ConstraintSet.END,
                    reportRootView.id,
                    ConstraintSet.END
                )
                constraintSet.connect(
                    drillOptionsConatiner.id,
                    ConstraintSet.BOTTOM,
                    reportRootView.id,
                    ConstraintSet.BOTTOM
                )
                // With TOP cleared, the drill options float just 6 dp above the root's bottom edge
                // rather than being stretched between anchors.
                constraintSet.clear(drillOptionsConatiner.id, ConstraintSet.TOP)
                val margin =
                    (6.0 * Resources.getSystem().displayMetrics.density).toInt()
                constraintSet.setMargin(
                    drillOptionsConatiner.id,
                    ConstraintSet.BOTTOM,
                    margin
                )
            }

            // Applying the set alone does not remeasure the root; forceLayout marks it for a full
            // layout pass.
            constraintSet.applyTo(reportRootView)
            reportRootView.forceLayout()
        }

        tooltipContainer.setContent {
            if (reportPresenter.chartType.isDial()) {
                if (AppDelegate.isLandscape() && reportPresenter.chartType.isSplitTooltipInLandscape()) {
                    // When a custom time is selected with the tooltip disabled, dials fall through
                    // to the plain tooltip below, which has no date pickers.
                    if (!this.isCustomTimeSelectedWithTooltipDisabled()) {
                        // Comparing with true treats a null result as disabled.
                        if (AppDelegate.getChartSettingsManager()
                                .isTooltipEnabled() == true
                        ) {
                            // Tooltip data is forced non-null here, so it must exist whenever the
                            // tooltip is enabled.
                            TooltipComposableDataPickerWithTooltip(
                                AppDelegate.getChartSettingsManager()
                                    .getCurrentTooltipData()!!,
                                reportPresenter.chartType.isTooltipSplittingEnabled(),
                                {
                                    // Start and end picks go straight to the presenter; the third
                                    // callback refreshes the report after a pick.
                                    reportPresenter.setStartDate(it)
                                },
                                {
                                    reportPresenter.setEndDate(it)
                                },
                                {
                                    refreshReport()
                                },
                                AppDelegate.getTooltipTimeFormat()
                            )
                        } else {
                            TooltipComposableDataPicker(
                                {
                                    reportPresenter.setStartDate(it)
                                },
                                {
                                    reportPresenter.setEndDate(it)
                                },
                                {
                                    refreshReport()
                                },
                                AppDelegate.getTooltipTimeFormat()
                            )
                        }
                    } else {
                        // If the tooltip is disabled in this state, nothing is rendered and the
                        // container stays empty.
                        if (AppDelegate.getChartSettingsManager()
                                .isTooltipEnabled() == true
                        ) {
                            // Both the tooltip data and the end date are forced non-null, so a
                            // custom time must already have an end date when this path is reached.
                            TooltipComposable(
                                AppDelegate.getChartSettingsManager()
                                    .getCurrentTooltipData()!!,
                                reportPresenter.chartType.isTooltipSplittingEnabled(),
                                reportPresenter.getEndDate()!!.getTimeInMillis(),
                                AppDelegate.getTooltipTimeFormat(),
                                {
                                    refreshReport()
                                }
                            )
                        }
                    }
                } else {
                    // Outside the split landscape layout, missing tooltip data and a missing end
                    // date are passed on as null rather than forced.
                    TooltipComposable(
                        AppDelegate.getChartSettingsManager()
                            .getCurrentTooltipData(),
                        reportPresenter.chartType.isTooltipSplittingEnabled(),
                        if (reportPresenter.getEndDate() != null) reportPresenter.getEndDate()!!
                            .getTimeInMillis() else null,
                        AppDelegate.getTooltipTimeFormat(),
                        {
                            refreshReport()
                        }
                    )
                }
            } else {
                if (AppDelegate.isLandscape() && reportPresenter.chartType.isSplitTooltipInLandscape()) {
                    // For non-dial charts there is no plain-tooltip fallback. With a custom time
                    // selected and the tooltip disabled, the container is left empty.
                    if (!this.isCustomTimeSelectedWithTooltipDisabled()) {
                        TooltipComposableDataPicker(
                            {
                                reportPresenter.setStartDate(it)
                            },
                            {
                                reportPresenter.setEndDate(it)
                            },
                            {
                                refreshReport()
                            },
                            AppDelegate.getTooltipTimeFormat()
                        )
                    }
                } else {
                    TooltipComposable(
                        AppDelegate.getChartSettingsManager().getCurrentTooltipData(),
                        reportPresenter.chartType.isTooltipSplittingEnabled(),
                        if (reportPresenter.getEndDate() != null) reportPresenter.getEndDate()!!
                            .getTimeInMillis() else null,
                        AppDelegate.getTooltipTimeFormat(),
                        {
                            refreshReport()
                        }
                    )
                }
            }
        }
    }
}
