package unnamed

/** One option of a filter's editor (id and display name) under the filter section's name: [FilterOption]. */
typealias FilterOptionItem = FilterOption
