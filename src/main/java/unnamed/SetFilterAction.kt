package unnamed

/** Share screen action: show the share sheet's URL step on the [filter] tab (the link or the embed code). */
data class SetFilterAction(val filter: ShareTab) : ConfigAction()
