package unnamed

/** Any JSON value ([JsonElementWrapper]), under the name the chart series use. */
typealias JsonData = JsonElementWrapper
