package unnamed

/** Literal text between the placeholders of a tooltip template ("{{col(0)}} = {{val(1)}}" gives " = "). */
class TextPart(@JvmField val text: String) : ColumnToken

/** AxisLabelFormatter's name for a [TextPart]. */
typealias LiteralText = TextPart
