package unnamed

/** Open the search view of a list producer: the gallery clears its category, keeping query and search flag. */
class OpenIntent : FilterIntent()
