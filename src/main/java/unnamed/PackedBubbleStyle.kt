package unnamed

import com.zoho.charts.plot.plotdata.PackedBubblePlotOption

/** The series options of a packed-bubble chart (ChartLayout.options[PACKED_BUBBLE]): flat or packed per series. */
class PackedBubbleStyle : BubbleOptions() {
    @JvmField var mode: PackMode = PackMode.FLAT
}

/** FLAT packs all bubbles together; PACK groups each series' bubbles (the chart library's enum). */
typealias PackMode = PackedBubblePlotOption.PackMode
