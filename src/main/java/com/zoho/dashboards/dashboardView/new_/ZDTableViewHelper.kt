/*
 * Renders the table inside a dashboard tile and drives its custom horizontal scroll bar.
 * setupTableview colours the bar. loadData installs a vertical LinearLayoutManager and a
 * TableViewAdapter built from the report's table data, with a callback that refetches all rows
 * through NetworkHelperFunctions. The helper itself is passed to the adapter as its
 * TableViewScrollProtocol. horizontalScroll sizes and moves the bar against
 * horizontalScrollContentSize, the summed column widths, and schedules a fade-out; the timer and
 * content size are state shared across scroll calls.
 */
package com.zoho.dashboards.dashboardView.new_

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager

import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.NetworkHelperFunctions
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.filters.ZDFilterData
import com.zoho.dashboards.databinding.DashboardTableViewBinding
import com.zoho.dashboards.reportView.NetworkCallback
import com.zoho.dashboards.reportView.TableViewAdapter
import com.zoho.dashboards.reportView.TableViewScrollProtocol
import com.zoho.zdcommon.utils.Utils

import java.util.Timer
import java.util.TimerTask

class ZDTableViewHelper(
    val report: ReportProperties,
    val binding: DashboardTableViewBinding,
    val provider: ZDashWebProvider,
    private var zdFilterData: ZDFilterData? = null,
    private val isInteractive : Boolean,
    private val dashHolderView : View?,
) : TableViewScrollProtocol {

    /**
     * Fallback width, 110 dp converted to pixels, for a column with no width entry.
     */
    private val defaultWidth: Int = Utils.convertDPtoPX(110.0).toInt()
    /**
     * Replaced after each cancel, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    private var scrollBarTimer: Timer = Timer()
    /**
     * Summed column widths in pixels; stays 0 until computeHorizontalScrollContentSize adds the
     * widths to it.
     */
    private var horizontalScrollContentSize : Int = 0

    fun setupTableview() {
        binding.dashboardHorizontalScrollBar.background =
            DrawableUtils.getDrawable(null, null, AppProperties.tableScrollColor, 3.0)
    }
    fun loadData() {
        val recyclerView = binding.tableRecyclerView
        val loadDataCallback : NetworkCallback = object : NetworkCallback {
            override fun loadData(
                endRow: Int,
                isBottomToTop: Boolean,
                isButtonTriggered: Boolean,
                returnBlock: () -> Unit
            ) {
                // Asks for row endRow + 1 with isLoadAll set, and calls returnBlock whatever the
                // success flag is.
                NetworkHelperFunctions.instance.getTableData(
                    rptProps = report,
                    reportData = null,
                    appliedFilters = provider.filterJson?.toMutableMap(),
                    endRow = endRow + 1,
                    isLoadMore = false,
                    isOnScrollLoad = false,
                    isLoadAll = true,
                    returnBlock =  { _: Boolean ->
                        returnBlock()
                    }
                )
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
        // With no table data on the report the adapter becomes null, so the list shows no rows.
        recyclerView.adapter = report.reportData?.tableData?.run {
            TableViewAdapter(this, recyclerView,dashHolderView, null,
                this@ZDTableViewHelper, isInteractive,false, loadDataCallback, true)
        }
    }

    override fun horizontalScroll(offset: Int) {
        // An offset of 0 leaves the bar untouched, and no fade-out is scheduled either.
        if (offset == 0) return
        val scrollBar = binding.dashboardHorizontalScrollBar
        val recyclerView = binding.tableRecyclerView
        // Fades the bar in; visibility switches to VISIBLE only when the 100 ms animation ends.
        if (scrollBar.visibility == View.INVISIBLE) {
            scrollBar.animate().alpha(1f).setDuration(100)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        scrollBar.visibility = View.VISIBLE
                    }
                })
        }
        // Sums the column widths on the first scroll if configureView has not already done so.
        if (horizontalScrollContentSize == 0) {
            computeHorizontalScrollContentSize()
        }
        // Drops the pending fade-out so the bar stays visible while scrolling continues.
        scrollBarTimer.cancel()
        val viewWidth = recyclerView.width
        // Grip width as a fraction of the visible width: a 600 px view over 1,500 px of columns
        // gives 0.4.
        val scrollgripWidthInPercent = (viewWidth.toFloat()  / horizontalScrollContentSize)
        ConstraintSet().run {
            clone(binding.dashboardTableView)
            constrainPercentWidth(scrollBar.id, scrollgripWidthInPercent)
            // Side 6 is ConstraintSet.START, so the grip shifts in proportion to the offset:
            // offset 750 of 1,500 in a 600 px view puts it 300 px in.
            setMargin(
                scrollBar.id,
                6,
                ((offset.toDouble() / horizontalScrollContentSize) * recyclerView.width).toInt()
            )
            applyTo(binding.dashboardTableView)
        }
        // Fade the scroll bar out once scrolling has stopped for a moment
        scrollBarTimer = Timer()
        scrollBarTimer.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the timer's thread, so it returns when no activity is current and
                // otherwise posts the fade to the UI thread.
                val activity = AppDelegate.currentActivity ?: return
                activity.runOnUiThread {
                    scrollBar.animate()?.alpha(0f)?.setDuration(300)?.setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                scrollBar.visibility = View.INVISIBLE
                            }
                        })
                }
            }
        }, 650)
    }

    fun computeHorizontalScrollContentSize() {
        report.reportData?.tableData?.run {
            // Column i adds its columnWidth entry when one is present, else defaultWidth; for
            // example, widths 200 and a missing entry give 200 + defaultWidth.
            repeat(this.columnCount) { i ->
                horizontalScrollContentSize += report.reportData?.tableData?.columnWidth?.get(
                    i
                ) ?: defaultWidth
            }
        }
    }

}
