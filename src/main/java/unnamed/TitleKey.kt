package unnamed

/** The info row of the item's title. */
data object TitleKey : DisplayKey
