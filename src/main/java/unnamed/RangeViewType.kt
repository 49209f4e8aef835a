package unnamed

/** A filter widget shown as a range (resolveWidgetFilter keeps its current selection instead of fetching values). */
class RangeViewType
