package unnamed

/** Share screen action: the views [viewIds] that the share screen is opened for. */
data class ViewIdsAction(val viewIds: List<Long>) : ConfigAction()
