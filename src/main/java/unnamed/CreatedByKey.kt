package unnamed

/** The info row of the item's creator. */
data object CreatedByKey : DisplayKey
