/*
 * Draws a section's footnote: when section.footnote is present it is resolved to text and shown as
 * regular 14sp linked text in colors.textColor, with taps going through a remembered LinkHandler
 * built on onLink; with no footnote nothing is drawn. It follows Compose's restart-group pattern,
 * skipping when section, colors and onLink all report unchanged and re-invoking itself with the
 * same arguments when its scope recomposes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import com.zoho.dashboards.components.styling.getRegular
import androidx.compose.runtime.Composer.Companion as ComposerConstants
import androidx.compose.runtime.Composer

fun DashboardTabDetails(
    section: SectionModel,
    colors: InsightsThemeConfig,
    onLink: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
) {
    val g = composer as Composer
    g.startRestartGroup(861533530)
    // A parameter is compared here only when the caller left its slot empty: section sets 4 or 2,
    // colors 32 or 16, onLink 256 or 128, for changed or same.
    var dirty = if ((changed and 6) == 0) (if (g.changedInstance(section)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (g.changed(colors)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (g.changedInstance(onLink)) 256 else 128)
    }
    if (g.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        val footnote = section.footnote
        val text = if (footnote == null) {
            g.startReplaceGroup(-778972652)
            g.endReplaceGroup()
            null
        } else {
            g.startReplaceGroup(-994959475)
            val resolved = ComposeSpec.resolve(footnote, false, g, 1)
            g.endReplaceGroup()
            resolved
        }
        if (text == null) {
            g.startReplaceGroup(-778933313)
            g.endReplaceGroup()
        } else {
            g.startReplaceGroup(-778933312)
            val style = TextStyle.getRegular(14.sp, colors.textColor)
            // The handler is rebuilt when section is a new instance or onLink's slot reads changed
            // (256).
            val invalid = g.changedInstance(section) or ((dirty and 0x380) == 256)
            var linkHandler = g.rememberedValue()
            if (invalid || linkHandler === ComposerConstants.Empty) {
                linkHandler = LinkHandler(section, onLink, 3)
                g.updateRememberedValue(linkHandler)
            }
            ChartRenderer2.linkText(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, null, style, linkHandler as Function2<*, *, *>, g, 0)
            g.endReplaceGroup()
        }
    } else {
        g.skipToGroupEnd()
    }
    g.endRestartGroup()?.updateScope { c, _ -> DashboardTabDetails(section, colors, onLink, c, changed or 1) }
}
