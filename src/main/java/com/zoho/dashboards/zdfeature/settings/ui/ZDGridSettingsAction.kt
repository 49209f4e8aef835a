/*
 * Lists every action the domain settings screen can emit as one sealed hierarchy, so a `when` over
 * it can be exhaustive; only the two domain updates carry data, a new string value.
 */
package com.zoho.dashboards.zdfeature.settings.ui

/**
 * Actions for the grid settings screen (domain settings).
 */
sealed class ZDGridSettingsAction {
    data class UpdateZdDomain(val value: String) : ZDGridSettingsAction()
    data class UpdateZaDomain(val value: String) : ZDGridSettingsAction()
    data object EnterEditMode : ZDGridSettingsAction()
    data object CancelEdit : ZDGridSettingsAction()
    data object SaveEdit : ZDGridSettingsAction()
    data object ConfirmSave : ZDGridSettingsAction()
    data object DismissSaveConfirmation : ZDGridSettingsAction()
    data object NavigateBack : ZDGridSettingsAction()
}
