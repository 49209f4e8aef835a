package unnamed

/**
 * The chart overlays a report's data manager may offer, as DataManagerHolder reads them from the service's
 * feature support when it builds the ReportDataManager: forecast and trend line.
 */
class ChartFeatures(@JvmField val forecastIsSupported: Boolean, @JvmField val trendLineIsSupported: Boolean)
