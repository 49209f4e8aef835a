package unnamed

/** The info row of the organization the item belongs to. */
data object OrganizationNameKey : DisplayKey
