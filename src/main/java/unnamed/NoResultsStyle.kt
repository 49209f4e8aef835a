package unnamed

/** The empty-state style of the lowered Ask Zia dashboard picker's no-results view: the kit's (only) [EmptyStateStyle]. */
val NoResultsStyle: EmptyStateStyle = EmptyStateStyle.Default
