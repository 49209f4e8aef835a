package unnamed

/** The info row of the item's workspace name. */
data object WorkspaceNameKey : DisplayKey
