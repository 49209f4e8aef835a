package unnamed

/** The messages about adding an item to or removing it from the favourites (the item's name is the argument). */
sealed interface FavouriteKey : BaseMarker

object FavouriteAdded : FavouriteKey

object FavouriteRemoved : FavouriteKey

object FavouriteAddFailed : FavouriteKey

object FavouriteRemoveFailed : FavouriteKey
