/*
 * Holds one diagnostic widget's visual type and subtype, its title flag, a description and two
 * label/value text pairs; value and secondaryValue may be null, and toString prints every field
 * under a prefixed name.
 */
package unnamed

data class DiagnosticWidgetData (
    val visualType: String?,
    val visualSubType: String?,
    val description: AnnotatedTextSource,
    val isTitleWidget: Boolean,
    val label: AnnotatedTextSource,
    val value: AnnotatedTextSource?, // optional
    val secondaryLabel: AnnotatedTextSource,
    val secondaryValue: AnnotatedTextSource?
    ) {
    override fun toString(): String =
        "ZDZiaDiagnosticWidgetData(visualType=$visualType, visualSubType=$visualSubType, description=$description, isTitleWidget=$isTitleWidget, label=$label, value=$value, secondaryLabel=$secondaryLabel, secondaryValue=$secondaryValue)"
}
