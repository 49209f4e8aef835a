package unnamed

/**
 * The series options of a bubble-pie chart (ChartLayout.options[BUBBLE_PIE]): the column of the pie
 * values, the inner radius as a share of the bubble, and the pies' start and sweep angles in degrees.
 */
class BubblePieOptions : BubbleOptions() {
    @JvmField var dataIndex: Int = -1
    @JvmField var innerRadius: Float = 0f
    @JvmField var startAngle: Int = 0
    @JvmField var sweepAngle: Int = 360
}
