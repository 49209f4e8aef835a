package unnamed

/** Share screen action: start sending the share. */
object StartSendingAction : ConfigAction()
