package unnamed

/** Share screen action: revoke the shares of the selected roster entries. */
object SubmitSelectedRosterAction : ConfigAction()
