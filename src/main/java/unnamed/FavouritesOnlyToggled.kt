package unnamed

/** The home search's "favourites only" switch was turned on ([enabled] true) or off. */
data class FavouritesOnlyToggled(@JvmField val enabled: Boolean) : TagsAction()
