package unnamed

/** The info row of the item's URL (or permalink). */
data object UrlKey : DisplayKey
