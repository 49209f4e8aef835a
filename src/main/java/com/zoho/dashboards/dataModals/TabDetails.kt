/*
 * Holds one dashboard tab's reports and attaches layout data to them whenever layoutJson or
 * zdWebConfig is assigned, since both setters rerun prepareLayoutForReports. When the web config
 * has flattened entries, that path wins; otherwise matching report_config entries are copied onto
 * reports, which are then sorted by index. Either path replaces reports with only the newly
 * matched ones once any match occurs, so unmatched reports drop out. Because reports has no
 * setter, it must be filled before the layout or config is assigned.
 */
package com.zoho.dashboards.dataModals

import unnamed.AppLogger
import unnamed.ZDWebConfig

class TabDetails {
    var tabID: String = "0"
    var tabName: String = ""
    var layoutJson: DashboardLayoutModal? = null
        set(value) {
            field = value
            prepareLayoutForReports()
        }

    var zdWebConfig: ZDWebConfig? = null
        set(value) {
            field = value
            prepareLayoutForReports()
        }

    var reports: ArrayList<ReportProperties>? = null

    /**
     * Prepare layout for reports. This function matches the reports with the layout of the tab.
     */
    fun prepareLayoutForReports() {
        // With reports still null nothing happens, and nothing reruns later on its own.
        if (reports != null) {
            val webLayout = zdWebConfig?.getFlattenedValues()
            // A non-empty web config means report_config is ignored entirely.
            if (!webLayout.isNullOrEmpty()) {
                prepareForWebLayouts()
                return
            }

            val reportsList = ArrayList<ReportProperties>()
            val layoutJson = this.layoutJson
            val reportConfig = layoutJson?.report_config ?: ArrayList()

            var changed = false

            for (config in reportConfig) {
                if (reports != null) {
                    // Only the first matching report without a layout takes this config
                    for (report in reports!!.filter { it.id.toLong() == config.id }) {
                        // Reports already holding a config are skipped, so two reports sharing id
                        // 5 and two configs with id 5 each get one config, in report_config order.
                        if (report.reportConfig == null) {
                            changed = true
                            report.reportConfig = config.copyReportLayoutModal()
                            report.index = config.index
                            report.origIndex = config.index
                            reportsList.add(report)
                            break
                        }
                    }
                } else {
                    val message = "ID not Found ${config.id}"
                    AppLogger.tag("ID Error")
                    AppLogger.log(message)
                }
            }
            // Reports configured in an earlier pass are not re-added here, so they are lost
            // whenever a new match occurs.
            if (changed) {
                reports = reportsList
            }
            // Orders by the config index copied above.
            if (reports != null && reports!!.size > 1) {
                reports!!.sortBy { it.index }
            }
        }
    }

    /**
     * This function prepares the layout for reports using the web config
     */
    private fun prepareForWebLayouts() {
        val configs = this.zdWebConfig?.getFlattenedValues()
        if (reports.isNullOrEmpty() || configs.isNullOrEmpty()) {
            return
        }

        var changed = false

        // Reports are gathered in the configs' own sorted order.
        val configSort = configs.sorted()
        val newReports = ArrayList<ReportProperties>()

        for (config in configSort) {
            if (reports != null) {
                for (report in reports!!.filter { it.id == config.viewId }) {
                    val wasForced = report.isWebConfigAdded
                    // An unflagged report is taken once per config and ends the scan; already
                    // flagged reports are all kept and the scan continues.
                    if (!wasForced) {
                        changed = true
                        report.isWebConfigAdded = true
                        newReports.add(report)
                        break
                    } else {
                        newReports.add(report)
                    }
                }
            } else {
                val message = "ID not Found ${config.configId}"
                AppLogger.tag("ID Error")
                AppLogger.log(message)
            }
        }
        if (changed) {
            reports = newReports
        }
    }
}
