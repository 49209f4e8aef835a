package unnamed

/** Dismiss the current view of a list producer: the gallery reloads its catalogue, like a reset. */
data object DismissIntent : FilterIntent()
