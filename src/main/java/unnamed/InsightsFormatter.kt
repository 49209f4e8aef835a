package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/**
 * The insight texts of a report's diagnosis as annotated text: each text is a token list ({token, token-type, alt-token}),
 * turned into text the way the tree does for the other insight token lists (parseTokenList, then buildTokenMatchers).
 */
object InsightsFormatter {
    @JvmStatic
    fun getInsightsString(tokens: JsonElement?): AnnotatedTextSource = buildTokenMatchers(parseTokenList(tokens))

    /**
     * One chart of an insight entry as a themed chart model, built as the insights screen builds each insight chart
     * (VisualConfigsBuilder: ChartThemeApplier(type, chart JSON, dark flag), applyTheme, chartModel; a chart that fails gives null).
     */
    @JvmStatic
    fun getValue(chartType: String?, row: JsonElement, isNightMode: Boolean): Any? =
        try {
            ChartThemeApplier(chartType, row.jsonObject, isNightMode).also { it.applyTheme() }.chartModel
        } catch (e: Exception) {
            null
        }
}
