package unnamed

/** Share screen action: the text typed in the recipients box changed to [input]. */
data class TagStateAction(val input: String) : ConfigAction()
