/*
 * Holds one cell's label, display value, optional KPI direction and a flag for showing the KPI.
 */
package unnamed

internal data class ZDZiaWhyCellData(
    val label: AnnotatedText?,
    val displayValue: AnnotatedText?,
    val kpiDirection: String?,
    val showKpi: Boolean,
)
