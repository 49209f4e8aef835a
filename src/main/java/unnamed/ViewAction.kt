package unnamed

/**
 * The common API's six endpoints (the same set and order as ZDCommonAPI's private URL enum); SlotHolder.buildUrl
 * turns each into its path on the service's host.
 */
enum class ViewAction {
    GET_VIEW_INFO, GET_VIEWS_IN_WORKSPACE, ORG_DETAILS, DELETE_VIEW, WL_ZIA_INFO, DELETE_WORKSPACE
}

/** SessionHelperFunctions' name for the same endpoints. */
typealias UuidserviceEndpoints = ViewAction
