/*
 * Runs a drill on a report chart on behalf of the presenter. It records the tapped entry, checks
 * whether the chart allows another drill, builds drill parameters from the entry and asks the
 * interactor to reload the data with them. The outcome goes to presenter.drillStatus, and unless
 * the drill started, a message is also shown through the presenter. It also forwards drill column
 * info requests to the interactor.
 */
package com.zoho.dashboards.reportView.presenter

import com.zoho.charts.model.data.Entry
import com.zoho.dashboards.R
import com.zoho.dashboards.common.AppDelegate
import com.zoho.dashboards.common.DrillUtils
import com.zoho.dashboards.common.ErrorType
import com.zoho.dashboards.dataModals.DrillColumnInfo
import com.zoho.dashboards.dataModals.EntryInfo
import com.zoho.dashboards.dataModals.ReportProperties

internal class DrillEventsHandler(val presenter: ReportPresenter) {

    companion object{
        /**
         * Every handler instance shares this flag through the companion object. When it is true,
         * colour drill info alone does not allow a drill, and the flag is also passed to
         * DrillUtils.drill.
         */
        var xSelection = false
    }
    /**
     * This method will be responsible for handling the drilling operation and showing a message regarding drill.
     * @param reportProperties : The report to be drilled
     * @param entry optional property of the Entry on which drill operation needs to be performed
     */
    fun drillPerformed(reportProperties: ReportProperties, entry: Entry? = null, drillColumnInfo: DrillColumnInfo? = null) {
        var message = "No drill data down data found"
        var drillInfo: MutableMap<String, Any?>? = null

        // When entry is null, the entry info already stored on the presenter from an earlier call
        // is reused.
        entry?.let {
            presenter.selectEntry = entry
            presenter.selectEntryInfo = entry.data as? EntryInfo?
        }

        presenter.updateDrillColor()

        // Because || binds looser than &&, a non-null drillColumnInfo lets the drill go ahead even
        // when isNextDrillAllowed is false. Otherwise isNextDrillAllowed must be true and the
        // chart needs either axis drill info, or colour drill info with xSelection false.
        if (reportProperties.reportData?.chartData?.isNextDrillAllowed == true && (reportProperties.reportData?.chartData?.axisDrillInfo != null || (reportProperties.reportData?.chartData?.clrDrillInfo != null && !xSelection)) || drillColumnInfo != null) {

            presenter.selectEntryInfo?.let {
                val drill = DrillUtils.drill(entryInfo = it, reportProperties,  xSelection)
                drill?.let { drillParamBag ->
                    drillColumnInfo?.let { column ->
                        drillInfo = drillParamBag as? MutableMap<String, Any?>

                        drillInfo?.let { di ->
                            presenter.drillInfo = di
                            // The as? cast returns the same map object, so these keys are added to
                            // drillParamBag itself and are sent with the request below. If the
                            // cast fails, no keys are added.
                            di["drlbyx"] = (!xSelection && column.isLabelDrill)
                            di["DCCID"] = column.columnId
                            di["DCAOT"] = column.type
                            di["DCOP"] = column.operation
                            di["DCTID"] = column.tableId
                        }
                    }

                    presenter.interactor.retrieveReportData(reportProperties, presenter.filterJson, drillParamBag)
                    message = "Drill in progress"
                }?: run {
                    message = AppDelegate.instance?.getString(R.string.reportsView_drillData_notFound_message)?: "No drill data down data found"
                }
            } ?: run {
                message = "Drill Entry not available"
            }

        } else {
            message = AppDelegate.instance?.getString(R.string.reportsView_drillData_notFound_message)?: "No drill data down data found"
        }
        // Status is decided by comparing the message text. For example, a null drill result sets
        // the not-found message, which gives status false and resetChart true.
        presenter.drillStatus.value = DrillStatus(status = message.equals("Drill in progress"), resetChart = !message.equals("Drill in progress")) // To handle this on the view

        if(!message.equals("Drill in progress")){
            presenter.showMessage(message, false)
        }
    }

    /**
     * Passes the interactor's success flag and ErrorType straight on to returnBlock.
     */
    fun getDynamicDrillColumnData(reportProperties: ReportProperties, returnBlock: (isSuccess: Boolean, errorType: ErrorType) -> Unit){
        presenter.interactor.retrieveDrillColumInfoData(reportProperties, returnBlock = {isSuccess: Boolean, message: ErrorType ->
            returnBlock(isSuccess, message)
        })
    }
}
