package unnamed

/** Reset a list producer: it reloads its list from the start (the gallery reloads its catalogue). */
data object ResetIntent : FilterIntent()
