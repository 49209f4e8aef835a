package unnamed

/** Share screen action: start refreshing the share data. */
object StartRefreshingAction : ConfigAction()
