package unnamed

/**
 * The producer of a gallery workspace's dashboard list (state, onAction(SearchUiAction), close), under the name the
 * gallery's list provider gives it: the [SearchViewModel] the gallery view model keeps.
 */
typealias DashboardListProducer = SearchViewModel
