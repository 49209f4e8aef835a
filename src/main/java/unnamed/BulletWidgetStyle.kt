package unnamed
import com.zoho.zdcore.zdcommon.libs.ZDColor

/**
 * The look of a bullet (or dial) widget, as [WidgetConfigReader.buildBulletWidget] reads it from a
 * view's JSON: the legend label's alignment and colour, the font, background, legend and target
 * marker colours, the target marker's dash style, the value label's colour, the level colours (all
 * six slots in value order, and those of the levels not at zero), whether the data labels, min/max
 * labels and target label show, the annotation text (the label template), the slash colour, and
 * the image label and image widget of the image layouts.
 */
data class BulletWidgetStyle(
    val labelAlignment: HorizontalAlignment,
    val legendLabelColor: ZDColor?,
    val fontColor: ZDColor?,
    val levelColors: List<String>,
    val visibleLevelColors: List<String>,
    val backgroundColor: ZDColor,
    val legendColor: ZDColor,
    val targetMarkerColor: ZDColor,
    val borderStyle: BorderStyle2,
    val labelColor: ZDColor?,
    val vudData: WidgetVUDData,
    val showDataLabels: Boolean,
    val showMinMaxLabels: Boolean,
    val showTargetLabel: Boolean,
    val annotationText: String?,
    val slashColor: ZDColor?,
    val imageLabel: ZDWidgetImageLabel?,
    val imageWidget: WidgetImageConfig?,
) {
    /** The colour of the widget's value bar (bullet) or arc (dial): the legend ("legend.colors") colour, the series colour. */
    val barColor: ZDColor
        get() = legendColor

    /** The first colour for the value shown in a ring dial's centre: the value label's colour. */
    val primaryColor: ZDColor?
        get() = labelColor

    /** The centre value's colour when the value label has none: the widget's font colour. */
    val secondaryColor: ZDColor?
        get() = fontColor

    /** The dial needle's colour: the widget's font colour (the text colour the needle is drawn in); null → the theme's. */
    val needleColor: ZDColor?
        get() = fontColor
}
