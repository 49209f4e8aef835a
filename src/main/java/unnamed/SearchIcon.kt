package unnamed

/** The design kit's search icon (the magnifier of the search field), under the name some screens use. */
typealias SearchIcon = SearchFieldIcon
