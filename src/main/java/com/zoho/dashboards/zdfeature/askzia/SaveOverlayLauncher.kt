/*
 * When called with an entry, it resets the save action to its default and then publishes a new
 * save-screen overlay. The overlay's form is prefilled from the entry's visual: the title, an
 * empty scope id and the display text of the currently selected destination. Submitting this form
 * does not save automatically.
 */
package com.zoho.dashboards.zdfeature.askzia

import unnamed.ReportDataHandler
import unnamed.SaveAction
import unnamed.SaveActions
import unnamed.SaveState
import unnamed.StringUtils

// Opens the save-report overlay for an entry.
internal class SaveOverlayLauncher(
    private val onSaveAction: (SaveAction) -> Unit,
    private val saveState: SaveState,
    private val onActiveVisualOverlayChange: (ZDAskZiaActiveVisualOverlay?) -> Unit,
) : (ReportDataHandler) -> Unit {

    override fun invoke(entry: ReportDataHandler) {
        onSaveAction(SaveActions.Default)
        // Title example: a visual titled "  " gets an empty form title, while "Sales" is kept as
        // is.
        onActiveVisualOverlayChange(
            ZDAskZiaActiveVisualOverlay(
                entry = entry,
                screen = ZDAskZiaActiveVisualOverlay.Screen.Save,
                formState = ZDAskZiaSaveReportFormState(
                    title = entry.visual().title.takeIf { StringUtils.isBlank(it).not() }.orEmpty(),
                    selectedScopeId = "",
                    selectedDestinationDisplay = selectedDestinationDisplay(saveState.selectedDestination),
                ),
                autoSaveOnSubmit = false,
            ),
        )
    }
}
