/*
 * Holds three preference values; copy builds a new instance from them and isEqual compares the
 * same three, so any added field must go into both to be copied and compared.
 */
package com.zoho.dashboards.dataModals

open class PreferencesModal() {
    var defaultDashboard: Long = -1
    var nightMode: Boolean = false
    var offline: Boolean = true

    constructor(defaultDashboard: Long, nightMode: Boolean, offline: Boolean) : this() {
        this.defaultDashboard = defaultDashboard
        this.nightMode = nightMode
        this.offline = offline
    }

    fun copy(): PreferencesModal {
        return PreferencesModal(defaultDashboard, nightMode, offline)
    }

    fun isEqual(preferences: PreferencesModal): Boolean {
        return defaultDashboard == preferences.defaultDashboard &&
                nightMode == preferences.nightMode &&
                offline == preferences.offline;
    }
}
