package unnamed

/** Load the contacts the share screen offers as recipients (the screen asks for them when it opens). */
data object LoadContactsAction : ConfigAction()
