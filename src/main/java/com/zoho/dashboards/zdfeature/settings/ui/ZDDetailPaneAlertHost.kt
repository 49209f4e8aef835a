package com.zoho.dashboards.zdfeature.settings.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import unnamed.IdentifiedItem

/**
 * Host that renders detail-pane alert dialogs on behalf of a screen.
 *
 * The `showAlert` callback carries a dismiss lambda so that the composition
 * local stays independent of the ViewModel type.
 */
public fun interface ZDDetailPaneAlertHost {
    /**
     * alert may be null; dismiss is the only way back to the screen's state, here mapped to
     * DismissAlertAction.
     */
    public fun showAlert(
        alert: IdentifiedItem?,
        dismiss: () -> Unit,
    )
}

/** Provides the current [ZDDetailPaneAlertHost]; defaults to a host that ignores alerts. */
public val LocalDetailPaneAlertHost: ProvidableCompositionLocal<ZDDetailPaneAlertHost> =
    staticCompositionLocalOf { ZDDetailPaneAlertHost { _, _ -> } }
