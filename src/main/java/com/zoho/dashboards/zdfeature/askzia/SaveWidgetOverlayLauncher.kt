/*
 * Picks between two overlays for an entry. When the visual is not a widget and addToDashboard is
 * false, it resets the save action and opens the save screen. In every other case it opens the
 * widget add-to-dashboard screen and leaves the save action alone. Both forms get the same
 * prefilled title, empty scope id and destination display, and both save automatically on submit.
 */
package com.zoho.dashboards.zdfeature.askzia

import unnamed.ReportDataHandler
import unnamed.SaveAction
import unnamed.SaveActions
import unnamed.SaveState
import unnamed.StringUtils

// Opens the save overlay for non-widget visuals, otherwise the add-to-dashboard overlay.
internal class SaveWidgetOverlayLauncher(
    private val saveState: SaveState,
    private val onActiveVisualOverlayChange: (ZDAskZiaActiveVisualOverlay?) -> Unit,
    private val onSaveAction: (SaveAction) -> Unit,
) : (ReportDataHandler, Boolean) -> Unit {

    override fun invoke(entry: ReportDataHandler, addToDashboard: Boolean) {
        // This is computed once up front because both branches need it.
        val selectedDestinationDisplay = selectedDestinationDisplay(saveState.selectedDestination)
        // Example: a non-widget visual with addToDashboard true still takes the add-to-dashboard
        // path, and so does any widget visual whatever the flag says.
        if (isWidgetVisual(entry.visual()).not() && addToDashboard.not()) {
            onSaveAction(SaveActions.Default)
            onActiveVisualOverlayChange(
                ZDAskZiaActiveVisualOverlay(
                    entry = entry,
                    screen = ZDAskZiaActiveVisualOverlay.Screen.Save,
                    formState = ZDAskZiaSaveReportFormState(
                        title = entry.visual().title.takeIf { StringUtils.isBlank(it).not() }.orEmpty(),
                        selectedScopeId = "",
                        selectedDestinationDisplay = selectedDestinationDisplay,
                    ),
                    autoSaveOnSubmit = true,
                ),
            )
            // Without this return, the add-to-dashboard overlay below would replace the save
            // overlay that was just published.
            return
        }

        // Only this overlay sets skipMalwareBeforeSubmit, and the save action is not reset on this
        // path.
        onActiveVisualOverlayChange(
            ZDAskZiaActiveVisualOverlay(
                entry = entry,
                screen = ZDAskZiaActiveVisualOverlay.Screen.WidgetAddToDashboard,
                formState = ZDAskZiaSaveReportFormState(
                    title = entry.visual().title.takeIf { StringUtils.isBlank(it).not() }.orEmpty(),
                    selectedScopeId = "",
                    selectedDestinationDisplay = selectedDestinationDisplay,
                ),
                autoSaveOnSubmit = true,
                skipMalwareBeforeSubmit = true,
            ),
        )
    }
}
