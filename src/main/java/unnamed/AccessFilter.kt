package unnamed

/** The filter tabs of the home lists and item search: everything, by ownership, or by item kind. */
enum class AccessFilter {
    ALL,
    OWNED,
    SHARED,
    WORKSPACES,
    DASHBOARDS,
    REPORTS,
    FOLDERS,
}
