package unnamed

/** The info row of the item's description. */
data object DescriptionKey : DisplayKey
