/*
 * Holds one diagnosis table cell's label, value, KPI direction and KPI flag.
 */
package unnamed

data class ZDDiagnoseWhyTableCellData(
    val label: AnnotatedTextSource?,
    val displayValue: AnnotatedTextSource?,
    val kpiDirection: String?,
    val showKpi: Boolean
)
