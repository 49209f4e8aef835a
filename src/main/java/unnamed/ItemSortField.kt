package unnamed

/** The field a list of items is sorted by. */
enum class ItemSortField {
    NAME,
    CREATED_TIME,
    MODIFIED_TIME,
    RECENTLY_ACCESSED,
}
