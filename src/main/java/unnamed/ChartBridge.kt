package unnamed

/**
 * The chart's JavaScript bridge as the geo map's data loader (MultiHandler.loadGeoMapData) names it: the chart
 * library's [com.zoho.charts.wrapper.IJSDataSupplier] (as [ScriptBridge]); its callFunction is executeJSFunction.
 */
typealias ChartBridge = com.zoho.charts.wrapper.IJSDataSupplier
