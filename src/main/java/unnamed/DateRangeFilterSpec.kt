package unnamed

/**
 * How a date-range filter is edited. The editor picks its From and To dates from the filter's own
 * range state, so this spec carries no settings; the editor sheet only checks the spec's kind.
 */
data object DateRangeFilterSpec
