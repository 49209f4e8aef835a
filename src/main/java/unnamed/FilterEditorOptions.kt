package unnamed

/** A filter editor's option list (the options offered, the picked ones, search and paging) under the filter section's name: [FilterOptionsState]. */
typealias FilterEditorOptions = FilterOptionsState
