package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.zoho.dashboards.zdfeature.reports.theme.ZDThemeColors

/**
 * The colours of the insights view in the day or the night theme ([isNight]). Each is the app theme's colour
 * for the same part ([ZDThemeColors]: its insights panel, card, border and description colours, its text,
 * highlight and chip colours).
 */
class InsightsThemeConfig(val isNight: Boolean) {
    private val theme = ZDThemeColors(isNight)

    /** The insights panel's background. */
    val insightBackground: Color get() = theme.insightsBackgroundColor

    /** One section (card) of the panel. */
    val sectionBackground: Color get() = theme.insightsWidgetCardBackgroundColor

    /** The border of a section. */
    val borderColor: Color get() = theme.insightsWidgetSelectionBorderColor

    val textColor: Color get() = theme.textColor

    /** A section's heading. */
    val headerColor: Color get() = theme.primaryTextColor

    /** Secondary (description) text. */
    val subtextColor: Color get() = theme.insightsDescriptionColor

    /** Highlighted words and values. */
    val highlightColor: Color get() = theme.highlight

    /** The row that holds the chips. */
    val chipRowBackground: Color get() = theme.insightsWidgetBackgroundColor

    val chipBackground: Color get() = theme.chipBackgroundColor

    /** An action chip of the panel (as the other chips). */
    val actionBackground: Color get() = theme.chipBackgroundColor
}

/** The insights colours in effect: ReportViewActivity provides them for the app's night setting. */
val LocalInsightsThemeConfig: ProvidableCompositionLocal<InsightsThemeConfig> =
    staticCompositionLocalOf { InsightsThemeConfig(false) }

/** The same composition local, under the name the Ask Zia insights overlay provides it by. */
val LocalAskZiaInsightsColors: ProvidableCompositionLocal<InsightsThemeConfig>
    get() = LocalInsightsThemeConfig
