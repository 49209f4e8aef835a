package unnamed

/** Share screen action: load the shared details of the views [viewIds] again. */
data class RefreshViewIdsAction(val viewIds: List<Long>) : ConfigAction()
