package unnamed

/** The item meta of a report (ZDItemMeta's report kind): the same record as [ReportItemMeta]. */
typealias ReportMeta2 = ReportItemMeta
