package com.zoho.dashboards.reportView

import androidx.fragment.app.DialogFragment

/**
 * The dialog that edits a view's visualisation config. While it is showing, a config newly read from the view's
 * web view goes to it ([updateConfig]) instead of opening the export view.
 */
class VisualizeConfigDialogFragment : DialogFragment() {
    /** The config the dialog edits, as the web view gave it. */
    var config: String? = null
        private set

    fun updateConfig(config: String) {
        this.config = config
    }
}
