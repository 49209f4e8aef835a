/*
 * Composes the report insights screen: a scaffold whose top bar carries the insights theme
 * colours, a back action and, only when [errorCode] is None, a visual-mode switch and a verbosity
 * toggle, and whose body shows [insights] with the refresh state, error and callbacks. It drives
 * the Composer directly. It remembers the two toggle callbacks until [settings] changes, and the
 * back callback until the back dispatcher instance changes. startRestartGroup and endRestartGroup
 * must pair: the restart scope reruns NavigationHost with the same arguments when only this part
 * of the tree needs recomposing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.zoho.zdcore.zdcommon.libs.ZDErrorType
import androidx.compose.runtime.Composer.Companion as ComposerConstants
import androidx.compose.runtime.internal.composableLambda
import com.zoho.zadashboards.R
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.LayoutDirection

fun NavigationHost(
    insights: InsightsData,
    isRefreshing: Boolean,
    errorCode: ZDErrorType,
    visualMode: Boolean,
    interaction: androidx.compose.ui.unit.LayoutDirection,
    onLink: Function2<*, *, *>,
    onChipClick: Function2<*, *, *>,
    onDiagnose: Function2<*, *, *>,
    settings: ReportInsightsViewModel,
    composer: Composer,
    changed: Int,
) {
    val g = composer as Composer
    g.startRestartGroup(-1240066057)
    // Each parameter adds one of two bits: for insights 4 when changedInstance sees a new
    // instance, else 2; for isRefreshing 32 or 16; and so on up to settings, with 67108864 when
    // g.changed(settings) is true, else 33554432. The caller's own changed bits are ORed in first.
    val dirty = changed or (if (g.changedInstance(insights)) 4 else 2) or (if (g.changed(isRefreshing)) 32 else 16) or
        (if (g.changed(errorCode.ordinal)) 256 else 128) or (if (g.changed(visualMode)) 2048 else 1024) or
        (if (g.changed(interaction)) 16384 else 8192) or (if (g.changedInstance(onLink)) 131072 else 65536) or
        (if (g.changedInstance(onChipClick)) 1048576 else 524288) or (if (g.changedInstance(onDiagnose)) 8388608 else 4194304) or
        (if (g.changed(settings)) 67108864 else 33554432)
    // The body runs only when shouldExecute agrees, given whether the masked dirty bits differ
    // from that constant and dirty's lowest bit; otherwise the else branch skips to the group's
    // end and keeps what was composed before.
    if (g.shouldExecute((0x2492493 and dirty) != 38347922, dirty and 1)) {
        g.startDefaults()
        if ((changed and 1) != 0 && !g.defaultsInvalid) {
            g.skipToGroupEnd()
        }
        g.endDefaults()
        val colors = g.consume(LocalInsightsThemeConfig)
        // activity-compose's LocalOnBackPressedDispatcherOwner.current, read through its composable getter.
        val owner = (@androidx.compose.runtime.Composable { androidx.activity.compose.LocalOnBackPressedDispatcherOwner.current } as Function2<androidx.compose.runtime.Composer, Int, androidx.activity.OnBackPressedDispatcherOwner?>).invoke(g, 0)
        // Null when no dispatcher owner is provided; the back callback then does nothing.
        val onBackPressedDispatcher = owner?.onBackPressedDispatcher
        val empty = ComposerConstants.Empty
        val actions: List<PaneItem>
        // Only the None error code gets the two toggle actions; any other code gets an empty list,
        // so an error screen shows the bar without them.
        if (errorCode == ZDErrorType.None) {
            g.startReplaceGroup(-1793508104)
            val switchIcon = if (visualMode) R.drawable.zd_nav_visuals_switch_icon else R.drawable.zd_nav_textual_switch_icon
            val switchSize = DpSize(40.0.dp, 40.0.dp)
            val settingsBits = dirty and 0xe000000
            // The settings bits are masked out of dirty; for example, when g.changed(settings) was
            // true they are 67108864 (if the caller's bits there are zero), so switchInvalid is 1
            // and the callback is rebuilt for the new settings object.
            val switchInvalid = if (settingsBits != 67108864) 0 else 1
            var onSwitch = g.rememberedValue()
            // The callback is also built when the slot still holds Empty, as on the first
            // composition; otherwise the remembered one is reused.
            if (switchInvalid != 0 || onSwitch === empty) {
                onSwitch = SettingsToggle(settings, 3)
                g.updateRememberedValue(onSwitch)
            }
            val switchAction = NavAction(switchIcon, null, switchSize, null, "Visual Switch", onSwitch as Function1<*, *>, false, 394)
            val switchItem = PaneItem(switchAction)
            val verbositySize = DpSize(40.0.dp, 40.0.dp)
            val verbosityInvalid = if (settingsBits != 67108864) 0 else 1
            var onVerbosity = g.rememberedValue()
            if (verbosityInvalid != 0 || onVerbosity === empty) {
                onVerbosity = SettingsToggle(settings, 4)
                g.updateRememberedValue(onVerbosity)
            }
            val verbosityAction = NavAction(
                R.drawable.zd_nav_verbosity_icon, null, verbositySize, null, "Verbosity", onVerbosity as Function1<*, *>, false, 394,
            )
            actions = listOf(switchItem, PaneItem(verbosityAction))
            g.endReplaceGroup()
        } else {
            // This branch opens and closes a replace group with its own key and no content, so
            // moving between the error and None cases swaps the whole group of action slots
            // instead of misreading them.
            g.startReplaceGroup(-1792314480)
            g.endReplaceGroup()
            actions = emptyList()
        }
        val topBar = composableLambda(g, -2125671230, true, TopBarContent(colors, onBackPressedDispatcher, actions, 11))
        val dispatcherChanged = g.changedInstance(onBackPressedDispatcher)
        var onBack = g.rememberedValue()
        // onBack is rebuilt only when the dispatcher instance changes, so the scaffold keeps
        // receiving the same lambda across recompositions.
        if (dispatcherChanged || onBack === empty) {
            onBack = { onBackPressedDispatcher?.onBackPressed() }
            g.updateRememberedValue(onBack)
        }
        val body = composableLambda(
            g,
            1515939413,
            true,
            NavigationBody(
                colors, isRefreshing, errorCode, insights, settings, onBackPressedDispatcher, interaction, visualMode, onLink,
                onChipClick, onDiagnose,
            ),
        )
        // The app scaffold (ZDScaffold), called in its plain form from this lowered body.
        (@androidx.compose.runtime.Composable {
            ZDScaffold(
                showDivider = false,
                title = topBar as @androidx.compose.runtime.Composable () -> Unit,
                onBack = onBack as () -> Unit,
                content = { (body as @androidx.compose.runtime.Composable () -> Unit)() },
            )
        } as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(g, 0)
    } else {
        g.skipToGroupEnd()
    }
    // endRestartGroup gives a scope only when this group can restart; the rerun passes changed or
    // 1, setting the low bit that shouldExecute and the defaults step read.
    g.endRestartGroup()?.updateScope { c, _ ->
        NavigationHost(
            insights, isRefreshing, errorCode, visualMode, interaction, onLink, onChipClick, onDiagnose, settings, c, changed or 1,
        )
    }
}
