package unnamed

/** The folder pickers' search box asks for nothing: the view model leaves the list as it is. */
data object NoSearch : SearchBase()
