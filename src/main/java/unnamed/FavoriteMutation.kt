package unnamed

/** The favourite-toggle outcome among the shared-view events ([FavouriteToggled]), under the name the workspace event collector uses. */
typealias FavoriteMutation = FavouriteToggled
