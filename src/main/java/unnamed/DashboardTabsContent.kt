/*
 * Draws each chart of section.charts full width and 160 units tall. Per chart it remembers a
 * ChartSelectionState, collects the chart's viewState.selection into it, remembers a drag handler
 * wired to the current View and to interaction, attaches that handler to charts that have a BAR
 * type config, and shows the chart with a remembered selection callback built on the same state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer.Companion as ComposerConstants
import androidx.compose.runtime.internal.composableLambda
import android.view.View
import androidx.compose.ui.platform.LocalView
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.LayoutDirection

fun DashboardTabsContent(section: SectionModel, interaction: LayoutDirection, composer: Composer, changed: Int) {
    val g = composer as Composer
    g.startRestartGroup(-1584949377)
    val sectionDirty = if ((changed and 6) == 0) (if (g.changedInstance(section)) 4 else 2) or changed else changed
    val dirty = if ((changed and 0x30) == 0) sectionDirty or (if (g.changed(interaction)) 32 else 16) else sectionDirty
    if (g.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val view = g.consume(LocalView) as View
        // The loop emits no key, so each chart's remembered values live in positional slots;
        // reordering or removing charts hands one chart's state to another.
        for (entry in section.charts) {
            var remembered = g.rememberedValue()
            val empty = ComposerConstants.Empty
            if (remembered === empty) {
                remembered = ChartSelectionState()
                g.updateRememberedValue(remembered)
            }
            val selection = remembered as ChartSelectionState
            UiFunctions.collectEffect(
                entry.chart.viewState.selection, null, null, null, null,
                composableLambda(g, 2040768204, true, SelectionCollector(selection, 1)), g, 196608, 30,
            )
            // interaction's slot reads 32 only when it changed, and then a new handler replaces
            // the remembered one so its callback sees the new value.
            val interactionChanged = (dirty and 0x70) == 32
            var handler = g.rememberedValue()
            if (interactionChanged || handler === empty) {
                val created = DragGestureHandler2()
                handler = created
                created.onDirectionLocked = ViewCallback(view, 25)
                created.onDrag = InteractionCallback(interaction, 4)
                g.updateRememberedValue(handler)
            }
            val dragHandler = handler as DragGestureHandler2
            if (entry.chart.typeConfigs.containsKey(ChartType.BAR)) {
                // Assigned during composition; a chart without a BAR config keeps whatever
                // dragHandler it already had.
                entry.chart.interaction.dragHandler = dragHandler
            }
            val chartModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0f), 160.0f)
            var onSelect = g.rememberedValue()
            // The selection state is itself remembered once, so this callback never needs
            // rebuilding.
            if (onSelect === empty) {
                onSelect = SelectionCallback(selection, 1)
                g.updateRememberedValue(onSelect)
            }
            ChartView.show(entry, chartModifier, onSelect as Function1<*, *>, g, 12)
        }
    } else {
        g.skipToGroupEnd()
    }
    g.endRestartGroup()?.updateScope { c, _ -> DashboardTabsContent(section, interaction, c, changed or 1) }
}
