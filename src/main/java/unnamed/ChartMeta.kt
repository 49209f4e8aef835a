package unnamed

/** The report meta ([ErrorMeta]) under the name the payload serializers and the more menu use. */
typealias ChartMeta = ErrorMeta
