package com.zoho.dashboards.reportView.viewHandlers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.zoho.charts.plot.charts.SingleChart
import com.zoho.charts.plot.charts.ZChart
import com.zoho.charts.plot.container.ChartContainer
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.ChartUserData
import com.zoho.dashboards.common.DrillUtils
import com.zoho.dashboards.common.LocalReportViewThemeProvider
import com.zoho.dashboards.common.ZDAppRouter
import com.zoho.dashboards.common.applyWidgetDfsMetadata
import com.zoho.dashboards.common.showOrHideBottomAxisTittle
import com.zoho.dashboards.common.swapAxisWithGridLine
import com.zoho.dashboards.dataModals.EntryInfo
import com.zoho.dashboards.reportView.MyCustomDialogFragment
import com.zoho.dashboards.reportView.ReportViewActivity
import com.zoho.dashboards.reportView.ZDComboChartSelectionView
import com.zoho.dashboards.reportView.presenter.DrillEventsHandler
import com.zoho.dashboards.reportView.presenter.ReportPresenter
import kotlin.jvm.internal.Ref

class ChartsViewHandler(private val activity: ReportViewActivity,
                        private val reportPresenter: ReportPresenter) : ReportViewActivityToReportViewHandler,
    SingleChart.PreRenderCallBack, View.OnClickListener {

    private lateinit var chartContainerConstraintLayout: ConstraintLayout

    private lateinit var combinationTypeSelection: ComposeView

    private lateinit var drillOptionsConatiner: ConstraintLayout
    private lateinit var container: ChartContainer


    private lateinit var scrollChartContainer: ChartContainer
    private var scrollChartView: ZChart? = null



    // Swaps visible-but-disabled Y axes with hidden-but-enabled ones until either list runs out.
    private fun swapAxisIfNeeded() {
        val chart = reportPresenter.chartView
        if (chart != null) {
            // Swapping is attempted only when the chart has more than three Y axes; with three or
            // fewer, the axes are left as they are.
            if(chart.yAxisList.size > 3) {
                val secondaryActiveYAxis = chart.yAxisList.filter { it.isVisible && !it.isEnabled }
                val primaryInactiveYAxis = chart.yAxisList.filter { !it.isVisible && it.isEnabled }.toMutableList()
                if (secondaryActiveYAxis.isNotEmpty() && primaryInactiveYAxis.isNotEmpty()) {
                    secondaryActiveYAxis.forEach { secondaryAxis ->
                        val primaryAxis = primaryInactiveYAxis.removeAt(0)
                        primaryAxis.isVisible = true
                        secondaryAxis.isVisible = false
                        chart.swapAxisWithGridLine(secondaryAxis.axisIndex, primaryAxis.axisIndex)
                        // Once no hidden-but-enabled axes remain, any further visible-but-disabled
                        // axes stay visible.
                        if(primaryInactiveYAxis.isEmpty())
                            return
                    }
                }

            }
        }
    }


    private fun syncWidgetDfsMetadata(chartUserData: ChartUserData): Boolean {
        // Returns false when no report metadata is available, so nothing is applied.
        val metadata = reportPresenter.reportProperties?.zdReportMeta ?: return false

        return applyWidgetDfsMetadata(
                chartUserData = chartUserData,
                dashboardId = metadata.dashboardId,
                configId = metadata.configId,
                reportId = metadata.reportId,
                workspaceId = metadata.workspaceId,
                orgId = metadata.orgId
        )
    }




    @Composable
    private fun composeComboSelectionView() {
        ZDComboChartSelectionView(reportPresenter.comboChartState, {reportPresenter.showTryInSelectedFilterView = false})
    }

    @Composable
    private fun composeComboSelectionHost() {
        CompositionLocalProvider(LocalReportViewThemeProvider provides reportPresenter.reportViewThemeModal) {
            composeComboSelectionView()
        }
    }

    private fun toggleOffScroll() {
        // Only animatedFraction is read by the listeners, so the single int value does not matter.
        // The fraction runs from 0 to 1 over the 300 ms duration.
        val translateAnimator = ValueAnimator.ofInt(1)

        // This exact comparison holds because the end listeners set alpha to exactly 0f or 1f.
        // Alpha 0 means the scroll chart is hidden, so this branch fades it in.
        if(scrollChartContainer.alpha == 0f) {
            translateAnimator.addUpdateListener { translate ->
                updateScrollAlphaIn(this, translate)
            }
            translateAnimator.addListener(object : AnimatorListenerAdapter() {

                // Touch on the scroll chart is enabled only after the fade-in has finished, not
                // while it is still partly transparent.
                override fun onAnimationEnd(animation: Animator) {
                    scrollChartContainer.alpha = 1f
                    scrollChartView?.setTouchEnabled(true)
                }
            })
            // The x-axis title is hidden while the scroll chart is shown and is drawn again when
            // it is hidden.
            reportPresenter.chartView?.xAxis?.apply {
                drawAxisTitle = false
            }
            reportPresenter.chartView?.plotAffected()
            reportPresenter.chartView?.invalidate()
        }
        else {
            translateAnimator.addUpdateListener { translate ->
                updateScrollAlphaOut(this, translate)
            }
            reportPresenter.chartView?.xAxis?.apply {
                drawAxisTitle = true
            }
            reportPresenter.chartView?.plotAffected()
            reportPresenter.chartView?.invalidate()

            translateAnimator.addListener(object : AnimatorListenerAdapter() {

                // Forcing alpha to exactly 0f keeps the alpha == 0f check true on the next toggle.
                override fun onAnimationEnd(animation: Animator) {
                    scrollChartContainer.alpha = 0f
                    scrollChartView?.setTouchEnabled(false)
                }
            })
        }

        translateAnimator.duration = 300

        translateAnimator.start()

    }




    internal fun updateComboSelectionView() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(chartContainerConstraintLayout)
        if(reportPresenter.comboChartState.isExpanded) {
            // Expanded: no end margin, and the start is pinned to the parent's start.
            constraintSet.setMargin(combinationTypeSelection.id, ConstraintSet.END, (Resources.getSystem().displayMetrics.density * 0).toInt())
            constraintSet.connect(combinationTypeSelection.id, ConstraintSet.START, chartContainerConstraintLayout.id, ConstraintSet.START)
        }
        else {
            // Collapsed: the end margin is 8 dp converted to pixels, so 24 px at density 3.
            // Clearing START lets the view sit at the end only.
            constraintSet.setMargin(combinationTypeSelection.id, ConstraintSet.END, (Resources.getSystem().displayMetrics.density * 8).toInt())
            constraintSet.clear(combinationTypeSelection.id, ConstraintSet.START)
        }
        // The bottom axis title is shown only while the combo selection is collapsed.
        reportPresenter.chartView?.showOrHideBottomAxisTittle(!reportPresenter.comboChartState.isExpanded)
        constraintSet.applyTo(chartContainerConstraintLayout)

        // Each call replaces the view's composition with a fresh host that carries the current
        // theme.
        combinationTypeSelection.setContent {
            composeComboSelectionHost()
        }

    }

    /**
     * This handler never reports a visible full view.
     */
    override fun isfullViewVisible(): Boolean {
        return false
    }


    companion object {

        // viewCtx holds the drill context shared with the enclosing setup code.
        private fun setupViewsClickCallback(
            chartsViewHandler: ChartsViewHandler,
            viewCtx: Ref.ObjectRef<Map<String, Any>?>,
            view: View
        ) {
            // Widgets pass viewCtx.element unchanged. Other charts first rebuild it from the last
            // selected entry.
            if (chartsViewHandler.reportPresenter.chartType.isWidget) {
                val reportModal = ReportModal()
                // If report properties or the report entity are missing, nothing is opened.
                val reportEntity = chartsViewHandler.reportPresenter.reportProperties?.prepareReportEntity() ?: return
                reportModal.reportEntity = reportEntity

                ZDAppRouter.openUnderlyingView(
                    chartsViewHandler.activity,
                    reportModal.toListDataModal(),
                    chartsViewHandler.reportPresenter.reportProperties?.reportData?.chartData?.drillJson,
                    viewCtx.element,
                    chartsViewHandler.reportPresenter.filterJson,
                    true,
                    chartsViewHandler.reportPresenter.reportProperties?.reportData?.widgetData?.zdWidgetItemDataModel?.itemInfo?.label
                            ?: "",
                    chartsViewHandler.reportPresenter.configID.toString()
                )

            } else {
                // When there is no current selection, the previously stored selectEntryInfo is
                // reused.
                val selectedEntry = chartsViewHandler.container.chart.getLastSelectedEntries()?.firstOrNull()
                if (selectedEntry != null) {
                    chartsViewHandler.reportPresenter.selectEntry = selectedEntry

                    // If the entry's data is not an EntryInfo, this sets selectEntryInfo to null
                    // and drops the earlier info.
                    chartsViewHandler.reportPresenter.selectEntryInfo =
                        selectedEntry.data as? EntryInfo?
                }
                // Without both values, viewCtx.element keeps whatever it held before.
                if (chartsViewHandler.reportPresenter.selectEntryInfo != null && chartsViewHandler.reportPresenter.reportProperties != null) {
                    viewCtx.element = DrillUtils.drill(
                        chartsViewHandler.reportPresenter.selectEntryInfo!!,
                        chartsViewHandler.reportPresenter.reportProperties!!,
                        DrillEventsHandler.Companion.xSelection,
                        false
                    )
                }

                val reportModal = ReportModal()
                val reportEntity = chartsViewHandler.reportPresenter.reportProperties
                    ?.prepareReportEntity() ?: return
                reportModal.reportEntity = reportEntity


                ZDAppRouter.openUnderlyingView(
                        chartsViewHandler.activity,
                    reportModal.toListDataModal(),
                    chartsViewHandler.reportPresenter.reportProperties?.reportData?.chartData?.drillJson,
                        viewCtx.element,
                    chartsViewHandler.reportPresenter.filterJson,
                    configID = chartsViewHandler.reportPresenter.configID.toString()
                )
            }
        }

        private fun setupViewsDialogClick(
            chartsViewHandler: ChartsViewHandler,
            DialogVCopy: MyCustomDialogFragment,
            view1: View
        ) {

            // Any existing "dialog" fragment is removed in the same transaction, so at most one is
            // shown. Adding to the back stack lets Back dismiss it.
            val ft: FragmentTransaction =
                    chartsViewHandler.activity.supportFragmentManager.beginTransaction()
            val prev: Fragment? =
                    chartsViewHandler.activity.supportFragmentManager.findFragmentByTag("dialog")
            prev?.let {
                ft.remove(it)
            }
            ft.addToBackStack(null)

            val selectedEntry = chartsViewHandler.container.chart.getLastSelectedEntries()?.firstOrNull()
            // The dialog is shown only when an entry is selected. Otherwise the transaction is
            // never committed.
            if (selectedEntry != null) {
                chartsViewHandler.reportPresenter.selectEntry = selectedEntry

                chartsViewHandler.reportPresenter.selectEntryInfo = selectedEntry.data as? EntryInfo?
                DialogVCopy.setStyle(
                        DialogFragment.STYLE_NO_TITLE,
                        AppProperties.getFullScreenDialogTheme()
                )
                DialogVCopy.show(ft, "dialog")
            }
        }

        private fun setupViewsBubbleClick(chartsViewHandler: ChartsViewHandler, view: View) {
            chartsViewHandler.bubblePieFullViewTapped()
        }

        private fun setupViewsDrillOptionsHide(chartsViewHandler: ChartsViewHandler, view: View) {
            // INVISIBLE keeps the container's layout space, so the constraints around it do not
            // shift.
            chartsViewHandler.drillOptionsConatiner.visibility = View.INVISIBLE
            chartsViewHandler.reportPresenter.chartView?.showOrHideBottomAxisTittle(true)
        }

        private fun updateScrollAlphaIn(chartsViewHandler: ChartsViewHandler, translateAnimator: ValueAnimator) {
            // This cross-fades the two views. At fraction 0.25 the scroll container is 0.25 and
            // the seek bar is 0.75.
            val alpha = translateAnimator.animatedFraction * 1f
            chartsViewHandler.scrollChartContainer.alpha = alpha
            chartsViewHandler.scrollBarSeek.alpha = 1f - alpha
        }

        private fun updateScrollAlphaOut(chartsViewHandler: ChartsViewHandler, translateAnimator: ValueAnimator) {
            // This is the reverse of the fade-in. At fraction 0.25 the scroll container is 0.75
            // and the seek bar is 0.25.
            val alpha = (1f - translateAnimator.animatedFraction * 1f)
            chartsViewHandler.scrollChartContainer.alpha = alpha
            chartsViewHandler.scrollBarSeek.alpha = translateAnimator.animatedFraction * 1f
        }
    }
}
