package unnamed

/**
 * Turn the favourites-only toggle of the workspace's lists on or off; while searching it sets the
 * search's own toggle instead.
 */
data class SetFlag(val enabled: Boolean) : FolderParamsBase()
