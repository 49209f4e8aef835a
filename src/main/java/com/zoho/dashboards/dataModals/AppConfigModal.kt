/*
 * Holds the app's settings in four groups: preferences, privacy switches, web view options and the
 * org config list. It can be built from explicit parts or from a stored AppConfigEntity. copy()
 * gives a new modal whose nested modals come from their own copy methods. isEqual() compares the
 * groups one by one.
 */
package com.zoho.dashboards.dataModals

import com.zoho.dashboards.database.AppConfigEntity
import unnamed.OrgConfigList

/**
 * @suppress
 */
class AppConfigModal() {
    var preferences: PreferencesModal = PreferencesModal()
    var privacyConfigurations: PrivacyConfigurationsModal = PrivacyConfigurationsModal()
    var dashboardWebView: DashWebView? = null
    var orgConfigList: OrgConfigList? = null

    constructor(
        preferences: PreferencesModal,
        privacyConfigurations: PrivacyConfigurationsModal,
        dashboardWebView: DashWebView?,
        orgConfigList: OrgConfigList?
    ) : this() {
        this.preferences = preferences
        this.privacyConfigurations = privacyConfigurations
        this.dashboardWebView = dashboardWebView
        this.orgConfigList = orgConfigList
    }

    /**
     * Maps the entity's flat columns onto the nested modals; orgConfigList is not set here, so it
     * stays null.
     */
    constructor(appConfig: AppConfigEntity) : this() {
        this.preferences = PreferencesModal(appConfig.defaultDashboard, appConfig.nightMode, appConfig.offline)
        privacyConfigurations = PrivacyConfigurationsModal(
            appConfig.passcodeLock,
            appConfig.pushNotification,
            appConfig.screenshot,
            appConfig.sendAsAnon,
            appConfig.sendCrash,
            appConfig.sendDiagnosticData,
            appConfig.sendStats,
            appConfig.spotlightSearch,
            appConfig.useWithSiri
        )
        dashboardWebView = DashWebView(appConfig.showDashWebView, appConfig.isDashWebViewEnabled)
    }

    fun copy():AppConfigModal {
        // The org config list is wrapped in a new OrgConfigList around the same items reference,
        // while the other three parts use their own copy().
        return AppConfigModal(this.preferences.copy(),this.privacyConfigurations.copy(),this.dashboardWebView?.copy(), orgConfigList?.let { OrgConfigList(it.items) })
    }

    /**
     * orgConfigList is not compared; if this dashboardWebView is null the result is false, even
     * when the other one is null too.
     */
    fun isEqual(appConfig:AppConfigModal):Boolean {
        return this.preferences.isEqual(appConfig.preferences) &&
                this.privacyConfigurations.isEqual(appConfig.privacyConfigurations) &&
                this.dashboardWebView?.equals(appConfig.dashboardWebView) == true
    }
}
