package unnamed

/** The info row of the item's creation date (epoch millis). */
data object CreatedOnKey : DisplayKey
