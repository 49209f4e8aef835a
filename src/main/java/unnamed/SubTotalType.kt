package unnamed

/**
 * One column's chosen subtotal type, as ZDPivotConfigs.addSubTotalType records it: the column's id ([itemId]) and the
 * aggregation its total is shown as ([subTotalTypeValue], the pivot menu's "Show total as" choices), whose name the
 * config stores.
 */
data class SubTotalType(val itemId: String, val subTotalTypeValue: AggregationType)
