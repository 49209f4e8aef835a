package unnamed

import kotlinx.serialization.Serializable

/**
 * Each list defaults to empty, so missing keys decode as empty lists.
 */
@Serializable
data class ConditionalFormats(
    val formatRows: List<ConditionalFormatRow> = emptyList(),
    val kpiRows: List<KpiRow> = emptyList(),
    val textFuncRows: List<TextFuncRow> = emptyList()
)
