package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * The series options of a box plot (ChartLayout.options[BOXPLOT]): the range-bar options plus the median line
 * (its column, colour, width, shown or not) and the column of the box.
 */
class BoxplotOptions : RangeBarOptions() {
    @JvmField var medianDataIndex: Int = -1
    @JvmField var boxDataIndex: Int = -1
    @JvmField var medianColor: ZDColor? = null
    @JvmField var showMedian: Boolean = false
    @JvmField var medianWidth: Int = 0
}
