package unnamed

import com.zoho.charts.plot.plotdata.SunBurstPlotOption
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * The series options of a sunburst (ChartLayout.options[SUNBURST]): the angles and inner radius
 * ([CircularProgressBase]), how child rings are coloured, the gap between rings, the children's colours,
 * what the labels show and whether they show.
 */
class SunburstSeries : CircularProgressBase() {
    @JvmField var colorScheme: SunBurstPlotOption.FillColorMode = SunBurstPlotOption.FillColorMode.TINT
    @JvmField var padding: Float = 0f
    @JvmField var childrenColors: List<ZDColor>? = null
    @JvmField var labelValue: LabelValueType = LabelValueType.Y
    @JvmField var showDataLabels: Boolean = false
}
