package unnamed

/** SessionHelperFunctions' name for the common API's six endpoints ([ViewAction]). */
typealias UuidserviceEndpoints = ViewAction
