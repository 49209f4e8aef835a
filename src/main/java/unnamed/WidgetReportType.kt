package unnamed

/** The "widget" report type under the name SerializerSupplier gives it: [ZDWidget] (serialized as "widget"). */
typealias WidgetReportType = ZDWidget
