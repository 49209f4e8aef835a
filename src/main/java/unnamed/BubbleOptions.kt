package unnamed

/** The series options of a bubble chart (ChartLayout.options[BUBBLE]): the column that sizes the bubbles (-1 = none). */
open class BubbleOptions : ScatterOptions() {
    @JvmField var zColumnIndex: Int = -1
}
