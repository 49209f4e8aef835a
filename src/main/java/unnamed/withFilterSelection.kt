package unnamed

/** [widget] with [selection] as its current selection (resolveWidgetFilter). */
fun withFilterSelection(widget: FilterWidget, selection: FilterSelection): FilterWidget = widget.copy(filter = selection)
