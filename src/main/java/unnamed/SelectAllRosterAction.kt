package unnamed

/** Share screen action: select every roster entry the search shows. */
object SelectAllRosterAction : ConfigAction()
