package unnamed

import com.zoho.dashboards.common.HTTPMethod

/** The app's request method (GET, PUT, POST, DELETE), under the name these callers use. */
typealias HttpMethod = HTTPMethod
