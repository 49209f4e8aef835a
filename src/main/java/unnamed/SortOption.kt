package unnamed

/**
 * How the home lists are ordered: by name, by last access or by creation date, each ascending
 * or descending. Dashboards lists offer all but the creation-date options.
 */
enum class SortOption {
    NAME_ASC,
    NAME_DESC,
    RECENTLY_ACCESSED_ASC,
    RECENTLY_ACCESSED_DESC,
    CREATED_ON_ASC,
    CREATED_ON_DESC,
}
