/*
 * Serializable holder for the three conditional-format row lists, each empty by default.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class ConditionalFormats(
    val formatRows: List<FormatRow> = emptyList(),
    val kpiRows: List<KPIRow> = emptyList(),
    val textFuncRows: List<TextFunctionRow> = emptyList()
)
