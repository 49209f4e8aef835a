package unnamed

/** The folder pickers' expand arrow of the folder [id] was tapped: show or hide its sub folders. */
data class ChevronClicked(val id: Long) : SearchBase()
