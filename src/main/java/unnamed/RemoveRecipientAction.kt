package unnamed

/** Share screen action: take the recipient with [recipientId] off the recipients. */
data class RemoveRecipientAction(val recipientId: String) : ConfigAction()
