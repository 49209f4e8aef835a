package unnamed

/** The info row of the item's last modifier. */
data object LastModifiedByKey : DisplayKey
