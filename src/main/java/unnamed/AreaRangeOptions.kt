package unnamed

/** The series options of an area-range chart (ChartLayout.options[AREA_RANGE]): the stroke style only. */
class AreaRangeOptions : AbstractStyleState()
