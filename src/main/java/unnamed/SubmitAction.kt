package unnamed

/** Share screen action: share the views [viewIds] with the entered recipients. */
data class SubmitAction(val viewIds: List<Long>) : ConfigAction()
