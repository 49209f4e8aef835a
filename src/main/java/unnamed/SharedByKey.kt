package unnamed

/** The info row of the user who shared the item. */
data object SharedByKey : DisplayKey
