/*
 * Holds a dashboard's web layout options as serializable nullable strings; private setters keep
 * outside code from changing them after decoding.
 */
package com.zoho.zdcore.dashboards.modals

import kotlinx.serialization.Serializable

@Serializable
class ZDDashWebLayoutProperties {
    /**
     * Every property defaults to null, so any key missing from decoded input stays null.
     */
    var embedTitle: String? = null
        private set
    var imageTitle: String? = null
        private set
    var htmlBorder: String? = null
        private set
    var htmlPadding: String? = null
        private set
    var htmlWrap: String? = null
        private set
    var htmlBgColor: String? = null
        private set
    /**
     * Flag-like options such as this are strings, not booleans, so callers must parse them.
     */
    var showUF: String? = null
        private set
    var timeLineColMapEnabled: String? = null
        private set
    var legendPosition: String? = null
        private set
    var showTitle: String? = null
        private set
    var applyDashUF: String? = null
        private set
}
