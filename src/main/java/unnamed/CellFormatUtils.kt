package unnamed

import kotlinx.serialization.json.JsonNull

/** Formats report cells for display with their column's [ValueFormat]. */
object CellFormatUtils {
    /**
     * The text of [row]'s cell at [columnIndex] in [format]: numbers through [formatNumber], other
     * values through [formatString]; a missing or null cell gives [unknown].
     */
    fun formatCell(row: List<JsonCell?>, columnIndex: Int, format: ValueFormat, unknown: String): String {
        val cell = row.getOrNull(columnIndex)
        if (cell == null || cell.element is JsonNull) return unknown
        val number = cell.asNumber()
        return if (number != null) {
            formatNumber(number.toDouble(), format)
        } else {
            formatString(cell.asString() ?: cell.element.toString(), format)
        }
    }
}
