package unnamed

/** The series options of an area chart (ChartLayout.options[AREA]). */
class AreaOptions : StackedStyle()
