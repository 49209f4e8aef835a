package unnamed

/**
 * Marks where a notification message's second part starts (the text shown under the header, as a
 * success or detail line): the segments after it go to that part.
 */
object SuccessMessageStart : LinkAction()
