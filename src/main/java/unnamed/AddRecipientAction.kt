package unnamed

/** Share screen action: add [recipient] to the recipients (an id already there keeps its earlier entry). */
data class AddRecipientAction(val recipient: ContactItem) : ConfigAction()
