package unnamed

/**
 * The style of a bullet or dial widget (layouts 7 to 9), built by ChartJsonParser.buildWidgetStyle
 * from the widget's configuration. rangeMarker holds one level-marker colour per range in range
 * order, zero ranges included; rangeMarkerSplit leaves the zero-valued ranges out.
 */
data class WidgetItem(
    val alignment: TextAlignment6,
    val labelColor: Color4?,
    val fontColor: Color4?,
    val rangeMarker: List<String>,
    val rangeMarkerSplit: List<String>,
    val backgroundColor: Color4,
    val legendColor: Color4,
    val targetColor: Color4,
    val bulletStyle: BorderStyle2,
    val valueColor: Color4?,
    val valueData: WidgetVUDData,
    val dataLabelsShow: Boolean,
    val minMaxLabelsShow: Boolean,
    val targetLabelEnabled: Boolean,
    val annotationText: String?,
    val labelShadow: Color4?,
)
