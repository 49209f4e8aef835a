/*
 * Immutable record of one diagnostic table cell's texts, KPI display and visual kind. Because it
 * is a data class, equality, hashing and copy cover all seven constructor properties.
 */
package unnamed

public data class ZiaDiagnosticTableCellData(
    val label: AnnotatedText?,
    val displayValue: AnnotatedText?,
    val kpiDirection: String?,
    val showKpi: Boolean,
    val visualType: String?,
    val visualSubType: String?,
    val isTitleWidget: Boolean
) {
    /**
     * Prints the name ZDZiaDiagnosticTableCellData rather than this class's own name, with every
     * field in declaration order.
     */
    override fun toString(): String =
        "ZDZiaDiagnosticTableCellData(label=" + label + ", displayValue=" + displayValue +
            ", kpiDirection=" + kpiDirection + ", showKpi=" + showKpi + ", visualType=" + visualType +
            ", visualSubType=" + visualSubType + ", isTitleWidget=" + isTitleWidget + ")"
}
