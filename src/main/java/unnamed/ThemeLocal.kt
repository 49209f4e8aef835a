package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import com.zoho.dashboards.zdfeature.reports.theme.ZDThemeColors

/**
 * The report screens' theme colours under the name some screens read them by: the first commit's
 * LocalThemeColors (ZDThemeColors), the same CompositionLocal.
 */
val ThemeLocal: ProvidableCompositionLocal<ZDThemeColors> get() = LocalThemeColors
