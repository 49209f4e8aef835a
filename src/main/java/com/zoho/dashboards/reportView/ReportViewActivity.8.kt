package com.zoho.dashboards.reportView

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.common.DrawableUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.common.ErrorUtils
import com.zoho.dashboards.common.ListDataType
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewActions
import com.zoho.dashboards.components.zdGlobalMore.ZDGlobalMoreViewOption
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.reportView.presenter.ReportPresenterToViewProtocol
import com.zoho.dashboards.reportView.viewHandlers.ChartsViewHandler
import com.zoho.dashboards.reportView.viewHandlers.ReportViewHandlerToReportActivity
import com.zoho.dashboards.reportView.viewHandlers.TextCardVudAction
import com.zoho.dashboards.settingView.views.ZDFeedbackTypeState
import androidx.constraintlayout.widget.ConstraintSet as ConstraintSetBuilder
import unnamed.TransitionManager
import unnamed.TransitionSet
import unnamed.TransitionSetImpl

class ReportViewActivity: BaseActivity(), ReportViewHandlerToReportActivity , ReportPresenterToViewProtocol, ReportViewProtocol, TextCardVudAction,
    ZDGlobalMoreViewActions{


    private var chartsViewHandler: ChartsViewHandler? = null

    private var errorContainer: ConstraintLayout? = null
    private var errorImage: ImageView? = null
    private var errorTitle: TextView? = null
    private var errorMessage: TextView? = null
    private var errorRefresh: Button? = null
    /**
     * Must be assigned before drillProgress runs, or reading this lateinit throws.
     */
    private lateinit var statusImageViewAnimation: AnimationDrawable

    /**
     * Clears the previous error state before showing a new one, so an old message or refresh
     * button never lingers when the error type changes.
     */
    private fun validateErrorView(errorType: ErrorType) {

        errorContainer = findViewById(R.id.errorContainer)
        errorImage = findViewById(R.id.errorImage)
        errorTitle = findViewById(R.id.errorTitle)
        errorMessage = findViewById(R.id.errorMessage)
        errorRefresh = findViewById(R.id.refreshButton)

        errorContainer?.visibility = View.GONE
        errorMessage?.text = ""

        errorContainer?.setBackgroundColor(AppProperties.reportViewBackgroundColor)

        // This local shadows the errorMessage field, which is why the TextView is reached below as
        // this.errorMessage. A null result leaves the error container hidden.
        val errorMessage = DashboardUtils.getErrorMessage(errorType)

        if(errorMessage != null) {

            errorContainer?.visibility = View.VISIBLE

            if(errorType == ErrorType.PermissionDenied) {

                ErrorUtils.configureErrorView(this, errorType, errorImage, errorTitle, this.errorMessage)
                // A permission error cannot be fixed by reloading, so refresh is hidden. INVISIBLE
                // keeps its layout space, so the rest of the error view does not shift.
                errorRefresh?.visibility = View.INVISIBLE

            } else {

                if(errorType == ErrorType.NoNetworkConnection || errorType == ErrorType.HostNotFound)
                    errorImage?.setImageResource(R.drawable.no_internet_connection)
                else
                    errorImage?.setImageResource(R.drawable.something_went_wrong)
                errorTitle?.text = errorMessage

                errorRefresh?.visibility = View.VISIBLE

                // Night mode uses a dark translucent fill with a lighter border; day mode uses a
                // light translucent fill with a grey border. Both have a 22.0 corner value.
                var buttonBackGroundColor: GradientDrawable? = null
                if (AppProperties.isNightMode) {
                    buttonBackGroundColor = DrawableUtils.getDrawable(
                        1.0, Integer.valueOf(Color.parseColor("#1A000000")),
                        Integer.valueOf(Color.parseColor("#515151")),
                        22.0
                    )
                } else {
                    buttonBackGroundColor = DrawableUtils.getDrawable(
                        1.0, Integer.valueOf(Color.parseColor("#1AFFFFFF")),
                        Integer.valueOf(Color.parseColor("#8E8E8E")),
                        22.0
                    )
                }
                errorRefresh?.background = buttonBackGroundColor

                errorRefresh?.setOnClickListener(::handleErrorRefresh)
            }
        }
    }

    private fun handleErrorRefresh(view: View) {
        // Hides the error view before reloading, so the loading indicator is not drawn behind it.
        errorContainer?.visibility = View.GONE
        reloadReport()
    }

    //endregion

    //region Views

    private lateinit var reportMainRootView: ConstraintLayout
    private lateinit var loadingStatusContainer: ConstraintLayout
    private lateinit var statusImageView: ImageView
    private lateinit var noDataTextView: TextView
    private lateinit var noDataTextMessage: TextView
    private lateinit var changeChartView: CardView
    private lateinit var chartTypesRecyclerView: RecyclerView

    //endregion

    //region ViewModel Protocols

    override fun drillProgress(status: Boolean, resetChart: Boolean) {

        reportPresenter.drillStatus.l(null)

        errorContainer?.visibility = View.GONE

        // While a drill loads, the no-data texts are hidden so they do not show over the loading
        // animation.
        if(status) {
            noDataTextMessage.visibility = View.INVISIBLE
            noDataTextView.visibility = View.INVISIBLE

            loadingStatusContainer.visibility = View.VISIBLE
            statusImageView.visibility = View.VISIBLE
            statusImageViewAnimation.start()

        } else {
            statusImageViewAnimation.stop()

            statusImageView.visibility = View.INVISIBLE
            loadingStatusContainer.visibility = View.INVISIBLE
        }

        // Set only after the views are toggled, whatever the status, so the flag matches what is
        // on screen.
        reportPresenter.drillinProgress = status
        if(resetChart)
            chartsViewHandler?.resetChartView()
    }
    //endregion

    //region Permission Check Protocol

    fun collectFeedBackAndEnableWebView(currentState: Boolean) {

        val report = reportPresenter.reportProperties
        if(report != null && report.metaChartType != null) {

            // Only Table and Pivot have a web view feature flag; any other chart type returns
            // without changes.
            val (feature, feedbackState) = when (report.metaChartType!!) {
                DashboardsChartType.Table -> Pair(AppDelegate.zdFeatureImpl::TABLE_AS_WEBVIEW, ZDFeedbackTypeState.TableAsWebView)
                DashboardsChartType.Pivot -> Pair(AppDelegate.zdFeatureImpl::PIVOT_AS_WEBVIEW, ZDFeedbackTypeState.PivotAsWebView)
                else -> return
            }
            if(!currentState) {

                //Check Applytics Implementation
                if (AppDelegate.zdFeatureImpl.appticsImpl != null) {
                    // With the feedback implementation present, the flag is enabled only when this
                    // feedback type is not mandatory, and the state is stored for the presenter to
                    // handle. There is no recreate here.
                    feature.set(!feedbackState.isMandatory)
                    this.reportPresenter.zdFeedbackTypeState = feedbackState
                } else {
                    feature.set(true)
                    recreate()
                }

            } else {
                // Turning the web view off always rebuilds the activity so the report is drawn
                // natively again.
                feature.set(false)
                recreate()
            }
        }
    }

    //endregion

    //region Actions

    override fun actionCompleteCallback(option: ZDGlobalMoreViewOption, listDataType: ListDataType) {

        if(shouldCloseAfterReportDelete(option, listDataType)) {

            reportPresenter.requestCloseAfterDelete()

        } else {

            if(option == ZDGlobalMoreViewOption.DeleteSection) {

                onBackPressedDispatcher.onBackPressed()

            }
            if(option == ZDGlobalMoreViewOption.FavouriteSection) {

                // Here option is cast to a Switch, and the stored favourite is the negation of
                // isSwitchEnable.
                reportPresenter.reportProperties?.favourite = !(option as ZDGlobalMoreViewOption.Switch).isSwitchEnable
            }
        }
    }


    override fun changeChartTapped() {

        reportPresenter.chartTypeChangeClose.l(null)
        // Shown: the panel's bottom is pinned to the root's bottom, so it slides up into view.
        // Hidden: its top is pinned to the root's bottom, which pushes it below the screen.
        if(reportPresenter.changeChartViewShown) {

            val constraintSet = ConstraintSetBuilder()
            constraintSet.clone(reportMainRootView)
            constraintSet.clear(changeChartView.id, ConstraintSet.TOP)
            constraintSet.connect(changeChartView.id, ConstraintSet.BOTTOM, reportMainRootView.id, ConstraintSet.BOTTOM)


            val changeBounds: TransitionSet = TransitionSetImpl()
            changeBounds.applyStartDelay(100L)
            changeBounds.applyInterpolator(AccelerateDecelerateInterpolator())
            // This must run before applyTo so the constraint change is animated, not applied at
            // once.
            TransitionManager.beginDelayedTransition(changeChartView, changeBounds )

            constraintSet.applyTo(reportMainRootView)

            var currentChartType: DashboardsChartType = (reportPresenter.reportProperties?.reportData?.chartType) ?: DashboardsChartType.None
            val isRotated = reportPresenter.reportProperties?.rotated?: false

            // Rotated bar-type charts are mapped to their horizontal variants, so the selected
            // entry matches the chart on screen.
            if(currentChartType == DashboardsChartType.Bar && isRotated)
                currentChartType = DashboardsChartType.HBar
            else if(currentChartType == DashboardsChartType.Grouped && isRotated)
                currentChartType = DashboardsChartType.HGrouped
            else if(currentChartType == DashboardsChartType.Stacked && isRotated)
                currentChartType = DashboardsChartType.HStacked

            val allChartTypes = reportPresenter.reportProperties?.reportData?.chartData?.allowedChartTypes
            if(allChartTypes != null){

                val chart = SelectedchartData()

                if(reportPresenter.reportProperties?.reportData?.chartData != null) {
                    chart.setChartType(currentChartType)
                }
                val isRotated = reportPresenter.reportProperties?.rotated?: false
                chart.setChart(allChartTypes, chartTypesRecyclerView, isRotated)
                val borderView = findViewById<View>(R.id.borderview)
                chartTypesRecyclerView.adapter = ChartTypeChangeViewAdapter(reportPresenter, chart)
                if (AppProperties.isNightMode) {
                    borderView.setBackgroundColor(Color.parseColor("#4b4b4b"))
                    chartTypesRecyclerView.setBackgroundColor(getColor(com.zoho.zadashboards.R.color.changechart_balck))
                } else {
                    borderView.setBackgroundColor(Color.parseColor("#ebefef"))
                    chartTypesRecyclerView.setBackgroundColor(getColor(com.zoho.zadashboards.R.color.changechart_white))
                }

                chartTypesRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                chartTypesRecyclerView.setHasFixedSize(true)
            }

        } else {

            chartTypesRecyclerView.isClickable = false


            val constraintSet = ConstraintSetBuilder()
            constraintSet.clone(reportMainRootView)
            constraintSet.clear(changeChartView.id, ConstraintSet.BOTTOM)
            constraintSet.connect(changeChartView.id, ConstraintSet.TOP, reportMainRootView.id, ConstraintSet.BOTTOM)


            val changeBounds: TransitionSet = TransitionSetImpl()
            changeBounds.applyStartDelay(0L)
            changeBounds.applyInterpolator(AccelerateDecelerateInterpolator())
            TransitionManager.beginDelayedTransition(changeChartView, changeBounds )

            constraintSet.applyTo(reportMainRootView)

        }
        validateActionBar()
        updateReportGestures()
    }

    override fun drillPathSelected(index: Int) {

        // Turns the tapped path index into the number of drill levels to undo. Example: with 4
        // drill entries, index 1 gives 4 - 2 = 2 drill states to pop.
        var updatedPos = index + 1
        val chartDataSet = reportPresenter.reportProperties?.reportData?.chartData
        var count = chartDataSet?.drillInfoArray?.size?: 0
        var state: ReportViewState? = null
        updatedPos = count - updatedPos

        val history = reportPresenter.history
        if(history != null) {

            // Non-drill states, such as chart type changes, are popped too but do not count toward
            // the total. State ends as the last popped entry.
            while (updatedPos > 0) {
                state = history.stateStack.pop()
                if (state?.operation == ReportViewState.Operation.Drill) {
                    updatedPos--
                }
            }

            // A count of zero or less pops nothing, so state stays null and no report is loaded.
            if(state != null) {
                loadReport(state.reportProperties, state.operation, false, state)
                // If the restored position was a chart type change, the change-chart panel is
                // opened again to match it.
                if(history.currentState.operation == ReportViewState.Operation.ChartTypeChange) {
                    reportPresenter.changeChartViewShown = true
                    changeChartTapped()
                }
            }
        }
    }

    //endregion

}
