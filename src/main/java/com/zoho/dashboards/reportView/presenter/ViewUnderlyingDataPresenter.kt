/*
 * Loads and pages the underlying rows of a report for a table view. loadData raises the loading
 * flags and calls getVUDData, which sends the first request built from viewMeta, its drill info
 * and filterJson. On success it reads the "underlying_data" node, updates the title, builds the
 * table modal and a fresh table state. That state's input provider fetches further pages through
 * getVUDMoreData, and isMoreDataBeingLoaded keeps to one page request at a time. Compose-observed
 * title, showLoadingView and errorType drive the UI, and showErrorView is derived from errorType.
 */
package com.zoho.dashboards.reportView.presenter

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zoho.dashboards.R
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.DashboardUtils
import com.zoho.dashboards.dataModals.DashboardsChartType
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportInputProvider
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportState
import org.json.JSONObject
import unnamed.AppLogger
import androidx.lifecycle.ViewModel
import unnamed.ExportViewMeta
import unnamed.PivotResponseParser
import unnamed.ZDReportMeta as ReportMeta
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import com.zoho.zdcore.zdtable.modal.ZDCommonTable
import unnamed.TableModal
import unnamed.UnderlyingDataRequester

class ViewUnderlyingDataPresenter(val viewMeta: ExportViewMeta) : ViewModel() {

    /**
     * Sent unchanged with every first-page and paging request.
     */
    var vudCriteria: String? = null
    /**
     * Copied into a new map for each request; null sends no filter.
     */
    var filterJson:Map<String, Any?>? = null
    var isWidget: Boolean = false
    var initialLoadStarted = false

    /**
     * Replaced by a new instance on each successful first load, so observers see a new object
     * instead of an in-place change.
     */
    var zdTableReportState by mutableStateOf(ZDTableReportState())
    var zdTableModal: TableModal? = null
    var isLoading = false
    var isMoreDataBeingLoaded = false
    var showLoadingView: Boolean by mutableStateOf(false)
    /**
     * True only when an error is set and no load is in progress.
     */
    val showErrorView: Boolean by derivedStateOf {
        errorType != ZDErrorType.None && !isLoading
    }
    /**
     * Overwritten by every first-page callback, so a successful reload sets it back to None.
     */
    var errorType: ZDErrorType by mutableStateOf(ZDErrorType.None)

    val viewDataApi = UnderlyingDataRequester(ZDAppSetup.getKMPService())

    /**
     * Falls back to an empty title when AppDelegate has no instance, and is replaced by the
     * response's zaTitle when one is present.
     */
    var title: String by mutableStateOf(
        AppDelegate.instance?.getString(R.string.zd_report_view_underlying_data_text) ?: ""
    )

    /**
     * Both flags are raised before the request starts; the request callback lowers them again.
     */
    fun loadData() {
        isLoading = true
        showLoadingView = true
        getVUDData()
    }

    fun getVUDData() {
        val request = ReportMeta(
            viewMeta.reportId,
            viewMeta.dashboardId,
            viewMeta.workspaceId,
            viewMeta.configId,
            viewMeta.orgId
        )

        // viewMeta.drillInfo must be valid JSON object text. This parse runs outside the try
        // block, so a JSONException escapes getVUDData.
        val drillInfoMap = DashboardUtils.toMap(JSONObject(viewMeta.drillInfo))
        // The copies give the request its own maps, separate from drillInfoMap and filterJson.
        val (newParams, newFilter) = LinkedHashMap(drillInfoMap) to (filterJson?.let { LinkedHashMap(it) as LinkedHashMap<String, Any> })
        // The first page is requested from row index 0.
        viewDataApi.fetchUnderlyingData(
            request,
            newParams,
            0,
            newFilter,
            isWidget,
            zdInfo = viewMeta.vud_info,
            vudCriteria = vudCriteria
        ) { json, error ->
            errorType = error
            if (error == ZDErrorType.None) try {
                // A null response becomes an empty object: nothing is built, but no error is set.
                val response = JSONObject(json ?: "{}")
                response.optJSONObject("underlying_data")?.let { underlyingDataNode ->
                    val gridParamJSON: JSONObject? =
                        underlyingDataNode.optJSONObject("grid_param")
                    // The title keeps its previous value unless grid_param has a zaTitle key.
                    if (gridParamJSON?.has("zaTitle") == true) title =
                        gridParamJSON.getString("zaTitle")
                    zdTableModal = ZDCommonTable.initializeTable(underlyingDataNode.toString())

                    zdTableReportState = ZDTableReportState()
                    zdTableReportState.initialize(object : ZDTableReportInputProvider {
                        override val jsonString: String
                            get() = underlyingDataNode.toString()

                        override val metaChartType: DashboardsChartType
                            get() = DashboardsChartType.Table

                        override val zdReportMeta: ReportMeta
                            get() = viewMeta.run {
                                ReportMeta(
                                    reportId,
                                    dashboardId,
                                    workspaceId,
                                    configId,
                                    orgId
                                )
                            }

                        // Reads the presenter's current modal each time it is accessed, not a copy
                        // taken at setup.
                        override val zdTableModal: TableModal?
                            get() = this@ViewUnderlyingDataPresenter.zdTableModal

                        override fun loadMoreData(
                            position: Int,
                            isBottomToTop: Boolean,
                            isButtonTriggered: Boolean,
                            returnBlock: (TableModal?) -> Unit
                        ) {
                            // Drops the call while a page request is running, so fast scrolling
                            // cannot start overlapping fetches.
                            if (isMoreDataBeingLoaded) return
                            isMoreDataBeingLoaded = true

                            // Rows are requested in pages of 200
                            val startIndex = if (isBottomToTop)
                                // Bottom-to-top from position 400 requests from 202; top-down from
                                // position 450 requests from 450 - 50 + 1 = 401.
                                position - 199 + 1
                            else position - position % 200 + 1
                            getVUDMoreData(startIndex) {
                                // The guard is cleared before handing the rows back, so the next
                                // scroll can ask again.
                                isMoreDataBeingLoaded = false
                                returnBlock(it)
                            }
                        }
                    }, isGalleryView = false)

                    isLoading = false
                }

            } catch (e: Exception) {
                errorType = ZDErrorType.ResponseError
                val message = e.message ?: ""
                AppLogger.tag("ViewUnderlyingDataPresenter")
                AppLogger.d(message)
            }
            // Runs after success, a service error and a caught exception alike.
            showLoadingView = false
            isLoading = false
        }
    }

    /**
     * The given row number is passed as the request's row position. onComplete always receives
     * either the new table modal or null.
     */
    fun getVUDMoreData(endRow: Int? = null, onComplete: (TableModal?) -> Unit = {}) {
        val request = ReportMeta(
            viewMeta.reportId,
            viewMeta.dashboardId,
            viewMeta.workspaceId,
            viewMeta.configId,
            viewMeta.orgId
        )
        val drillInfoMap = DashboardUtils.toMap(JSONObject(viewMeta.drillInfo))

        val (newParams, newFilter) = LinkedHashMap(drillInfoMap) to (filterJson?.let { LinkedHashMap(it) as LinkedHashMap<String, Any> })
        viewDataApi.fetchUnderlyingData(
            request,
            newParams,
            endRow,
            newFilter,
            isWidget,
            zdInfo = viewMeta.vud_info,
            vudCriteria = vudCriteria
        ) { json, _ ->
            try {
                // Service errors are not checked here. A parse failure completes with null, and a
                // response without underlying_data also completes with null.
                JSONObject(json ?: "").optJSONObject("underlying_data")?.let {

                    isLoading = false
                    onComplete(ZDCommonTable.initializeTable(it.toString()))
                } ?: onComplete(null)
            } catch (e: Exception) {
                onComplete(null)
                e.printStackTrace()
                AppLogger.tag("ViewUnderlyingDataPresenter")
                AppLogger.d(Unit.toString())
            }
        }
    }
}
