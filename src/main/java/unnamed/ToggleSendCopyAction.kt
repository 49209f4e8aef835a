package unnamed

/** Share screen action: send (or stop sending) the sharer a copy of the invitation mail. */
data class ToggleSendCopyAction(val enabled: Boolean) : ConfigAction()
