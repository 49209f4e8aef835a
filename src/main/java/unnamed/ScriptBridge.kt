package unnamed

/**
 * The chart's JS bridge (one call: function name, arguments, callback): the first commit's JS data supplier of the chart
 * library (GeoMapDataWrapper / the packed-bubble and sunburst wrappers use it), under the name the newer chart code uses.
 */
typealias ScriptBridge = com.zoho.charts.wrapper.IJSDataSupplier
