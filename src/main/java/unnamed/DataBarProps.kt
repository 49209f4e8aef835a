/*
 * Settings for a data bar: its value with a min and max, alignments, colours for the bar and for
 * negative values, and optional waterfall bounds; by default the data is right-aligned and shown
 * with the bar.
 */
package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

public data class DataBarProps(
    val type: DataBarType,
    val barValue: Double,
    val min: Double,
    val max: Double,
    val alignment: Alignment5,
    val dataAlignment: Alignment5 = Alignment5.RIGHT,
    val dataBarPosition: DataBarPosition = DataBarPosition.DataAndBar,
    val barColor: ZDColor,
    val negativeBarColor: ZDColor,
    val waterFallStartValue: Double? = null,
    val waterFallEndValue: Double? = null,
)
