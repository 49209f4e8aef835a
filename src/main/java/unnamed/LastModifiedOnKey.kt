package unnamed

/** The info row of the item's last-modified date (epoch millis). */
data object LastModifiedOnKey : DisplayKey
