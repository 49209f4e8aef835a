package unnamed

/** The request method of the app's API calls: the app's [com.zoho.dashboards.common.HTTPMethod] (GET, PUT, POST, DELETE). */
typealias ZDReqType = com.zoho.dashboards.common.HTTPMethod
