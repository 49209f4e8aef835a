package unnamed

/** The values selected in a filter widget ([FilterWidget.filter]). Plain holder with exactly the member read. */
class FilterSelection(val selectedValues: List<String>)
