@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import com.zoho.dashboards.zdfeature.reports.theme.LocalThemeColors
import com.zoho.dashboards.zdfeature.reports.theme.ZDThemeColors
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer as SlotComposer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerHandle
import com.zoho.dashboards.askZia.ChartRenderer
import unnamed.ComposeUtils.rememberTextScaling
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

// Moved unchanged out of ComposeUtils.kt (@JvmStatic dropped, a top-level function is static): its only caller is ComposableItemRenderer case 0, which only SwitchLambda case 22 builds, and no SwitchLambda of kind 22 is constructed.
/** Chart panel: hosts the chart content with its loading and expanded state. */
fun ChartPanel(
    session: AskZiaState, // the Ask Zia screen state ComposableItemRenderer passes
    modifier: Modifier2,
    state: ActionListItem, // the chart answer item ComposableItemRenderer passes
    renderer: ChartRenderer,
    composer: ComposerHandle,
    changed: Int,
) {
    val g = composer as SlotComposer
    g.startRestartGroup(-178955425)
    val dirty = (if (g.changedInstance(session)) 4 else 2) or changed or (if (g.changed(modifier)) 32 else 16) or
        (if (g.changedInstance(state)) 256 else 128) or (if (g.changed(renderer)) 2048 else 1024)
    if (g.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        var value = g.rememberedValue()
        val empty = Composer.Empty
        // Created once and then kept, so the expanded flag survives recomposition but starts
        // false for each new slot.
        if (value === empty) {
            value = androidx.compose.runtime.mutableStateOf<Any?>(false)
            g.updateRememberedValue(value)
        }
        val expandedState = value as MutableState<Any?>
        var loadingValue = g.rememberedValue()
        if (loadingValue === empty) {
            // The loading flag is taken from state.data only on first composition. Data
            // arriving later does not reset it here.
            loadingValue = androidx.compose.runtime.mutableStateOf<Any?>(state.responseInfo == null) // no chart answer yet
            g.updateRememberedValue(loadingValue)
        }
        val loadingState = loadingValue as MutableState<Any?>
        val isDark = (g.consume(LocalThemeColors) as ZDThemeColors).isDark
        val textScaling = rememberTextScaling(g)
        // The flags are reordered to chartContainer's argument order. Session stays in slot 0.
        // State moves from bits 7-9 to 4-6 (256 >> 3 = 32) and modifier from bits 4-6 to 7-9
        // (32 << 3 = 256). 0xc00 marks the content lambda static.
        ComposeViewHelpers.renderOptionsRow( // the Ask Zia message row (logo, content, follow-ups)
            session, state, modifier,
            composableLambda(g, -897346846, true, ChartPanelContent(loadingState, state, session, expandedState, renderer, textScaling, isDark)),
            g,
            (dirty and 0xe) or 0xc00 or (dirty shr 3 and 0x70) or (dirty shl 3 and 0x380),
            0,
        )
    } else {
        g.skipToGroupEnd()
    }
    val scope = g.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> ChartPanel(session, modifier, state, renderer, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
    }
}
