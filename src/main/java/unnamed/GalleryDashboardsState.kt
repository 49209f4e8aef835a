package unnamed

/** A gallery workspace's dashboard list as its search shows it ([SearchUiState]), under the name the gallery screen uses. */
typealias GalleryDashboardsState = SearchUiState
