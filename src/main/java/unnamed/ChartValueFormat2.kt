package unnamed

/** A prepared widget's per-series value format ([PreparedWidgetInput.valueFormats]): [SeriesAxisFormat], under the name its serializer uses. */
typealias ChartValueFormat2 = SeriesAxisFormat
