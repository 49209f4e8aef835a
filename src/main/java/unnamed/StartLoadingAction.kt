package unnamed

/** Share screen action: start loading the share data. */
object StartLoadingAction : ConfigAction()
