package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * The style of a bullet or dial widget (layouts 7 to 9), built by ChartJsonParser.buildWidgetStyle
 * from the widget's configuration. rangeMarker holds one level-marker colour per range in range
 * order, zero ranges included; rangeMarkerSplit leaves the zero-valued ranges out.
 */
data class WidgetItem(
    val alignment: TextAlignment6,
    val labelColor: ZDColor?,
    val fontColor: ZDColor?,
    val rangeMarker: List<String>,
    val rangeMarkerSplit: List<String>,
    val backgroundColor: ZDColor,
    val legendColor: ZDColor,
    val targetColor: ZDColor,
    val bulletStyle: BorderStyle2,
    val valueColor: ZDColor?,
    val valueData: WidgetVUDData,
    val dataLabelsShow: Boolean,
    val minMaxLabelsShow: Boolean,
    val targetLabelEnabled: Boolean,
    val annotationText: String?,
    val labelShadow: ZDColor?,
)
