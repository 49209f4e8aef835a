package unnamed

/** Share screen action: send (or stop sending) the recipients an invitation mail. */
data class ToggleSendInvitationAction(val enabled: Boolean) : ConfigAction()
