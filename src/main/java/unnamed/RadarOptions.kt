package unnamed

/**
 * The series options of a radar ("web") chart (ChartLayout.options[RADAR]): the angles and inner radius
 * ([CircularProgressBase], from ChartOptionsParser.applyAngleOptions) and whether its series stack.
 */
class RadarOptions : CircularProgressBase() {
    @JvmField var stacked: Boolean = false
}
