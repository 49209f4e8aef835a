package unnamed

/** The report reference (report, dashboard, workspace, config and org ids) under the name most callers use. */
typealias ReportMeta = ZDReportMeta
