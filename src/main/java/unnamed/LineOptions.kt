package unnamed

/** The series options of a line chart (ChartLayout.options[LINE]). */
class LineOptions : StackedStyle()
