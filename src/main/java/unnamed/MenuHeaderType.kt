package unnamed

/** What a [MenuHeader] of a pivot cell's more-options menu heads: the expand/collapse actions or the sort detail. */
enum class MenuHeaderType { ExpandCollapse, SortDetail }
