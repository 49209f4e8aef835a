/*
 * Holds nine on/off privacy settings, all false by default, with a copy and a field-by-field
 * comparison.
 */
package com.zoho.dashboards.dataModals

open class PrivacyConfigurationsModal() {
    var passcodeLock: Boolean = false
    var sendDiagnosticData: Boolean = false
    var sendCrash: Boolean = false
    var sendStats: Boolean = false
    var sendAsAnon: Boolean = false
    var spotlightSearch: Boolean = false
    var pushNotification: Boolean = false
    var screenshot: Boolean = false
    var useWithSiri: Boolean = false

    /**
     * The parameter order differs from the field order, and copy passes its arguments in this
     * parameter order; a caller that follows the field order would put values into the wrong
     * settings.
     */
    constructor(
        passcodeLock: Boolean,
        pushNotification: Boolean,
        screenshot: Boolean,
        sendAsAnon: Boolean,
        sendCrash: Boolean,
        sendDiagnosticData: Boolean,
        sendStats: Boolean,
        spotlightSearch: Boolean,
        useWithSiri: Boolean
    ) : this() {
        this.passcodeLock = passcodeLock
        this.sendDiagnosticData = sendDiagnosticData
        this.sendCrash = sendCrash
        this.sendStats = sendStats
        this.sendAsAnon = sendAsAnon
        this.spotlightSearch = spotlightSearch
        this.pushNotification = pushNotification
        this.screenshot = screenshot
        this.useWithSiri = useWithSiri
    }

    /**
     * A new field must be added to this constructor call and to isEqual, or it is lost on copy and
     * ignored in comparison.
     */
    fun copy(): PrivacyConfigurationsModal {
        return PrivacyConfigurationsModal(passcodeLock, pushNotification, screenshot, sendAsAnon, sendCrash,
            sendDiagnosticData, sendStats, spotlightSearch, useWithSiri)
    }

    /**
     * True only when all nine settings match.
     */
    fun isEqual(lhs: PrivacyConfigurationsModal): Boolean{
        return lhs.passcodeLock == this.passcodeLock &&
                lhs.sendDiagnosticData == this.sendDiagnosticData &&
                lhs.sendCrash == this.sendCrash &&
                lhs.sendStats == this.sendStats &&
                lhs.sendAsAnon == this.sendAsAnon &&
                lhs.spotlightSearch == this.spotlightSearch &&
                lhs.pushNotification == this.pushNotification &&
                lhs.screenshot == this.screenshot &&
                lhs.useWithSiri == this.useWithSiri
    }
}
