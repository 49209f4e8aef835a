package unnamed

/** The "table" report type under the name SerializerSupplier gives it: [ReportModelDefault] (serialized as "table"). */
typealias TableReportType = ReportModelDefault
