/*
 * Shows VisualSettings for a ReportInsightsViewModel, skipping when the same model instance comes
 * back and re-running itself when its restart scope is invalidated.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed
import androidx.compose.runtime.Composer

fun VisualSettingsBar(settings: ReportInsightsViewModel, composer: Composer, changed: Int) {
    val g = composer as Composer
    g.startRestartGroup(-1693576915)
    val dirty = (if (g.changedInstance(settings)) 4 else 2) or changed
    if (g.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        VisualSettings.show(settings, g, dirty and 0xe)
    } else {
        g.skipToGroupEnd()
    }
    // Restarts with the caller's flags plus the low bit, forcing the body to run.
    g.endRestartGroup()?.updateScope { c, _ -> VisualSettingsBar(settings, c, changed or 1) }
}
