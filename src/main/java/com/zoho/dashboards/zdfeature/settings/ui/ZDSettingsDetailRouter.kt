/*
 * Maps a settings destination to the composable that draws its detail pane, passing along the
 * matching view-model factory and callbacks. Every branch receives the same showNavigation flag,
 * though under different parameter names (enabled, showBackButton, isFeatureEnabled). onBack
 * likewise becomes onNavigateBack for some hosts. The sample gallery branch calls the
 * caller-supplied slot lambda instead of a fixed screen.
 */
package com.zoho.dashboards.zdfeature.settings.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory2

/**
 * Destination-to-detail composable dispatch. Each host takes its factory
 * and the navigation flag; the sample gallery is an injected slot lambda.
 */
@Composable
fun ZDSettingsDetailRouter(
  destination: ZDSettingsDestination,
  resId: Int,
  defaultWorkspaceFactory: ViewModelFactory2,
  switchAccountFactory: ViewModelFactory2,
  productSettingsFactory: ViewModelFactory2,
  productSettingsSecondFactory: ViewModelFactory2,
  showNavigation: Boolean = true,
  privacySecurityFactory: ViewModelFactory2,
  notificationPreferencesFactory: ViewModelFactory2,
  sampleGallery: @Composable (showNavigation: Boolean, onBack: () -> Unit) -> Unit,
  onBack: () -> Unit,
  onAccountSelected: (ZDAccountItem) -> Unit,
  onAddAccount: () -> Unit,
  onDefaultWorkspaceSelected: (String) -> Unit,
) {
  when (destination) {
    ZDSettingsDestination.About -> ZDAboutScreen(
      resId = resId,
      showNavigation = showNavigation,
      onBack = onBack,
    )
    ZDSettingsDestination.SampleGallery -> sampleGallery(
      showNavigation,
      onBack,
    )
    // Product settings is the only branch that takes two factories: productSettingsFactory becomes
    // productFactory and productSettingsSecondFactory becomes gridFactory.
    ZDSettingsDestination.ProductSettings -> ZDProductSettingsHost(
      productFactory = productSettingsFactory,
      gridFactory = productSettingsSecondFactory,
      onBack = onBack,
      enabled = showNavigation,
    )
    // onDefaultWorkspaceSelected is wired to onSaved, so the caller receives the workspace String
    // only when this host invokes onSaved.
    ZDSettingsDestination.DefaultWorkspace -> ZDDefaultWorkspaceDetailHost(
      factory = defaultWorkspaceFactory,
      enabled = showNavigation,
      onBack = onBack,
      onSaved = onDefaultWorkspaceSelected,
    )
    // showNavigation is passed as showBackButton here, and both account callbacks go straight
    // through.
    ZDSettingsDestination.SwitchAccount -> ZDSwitchAccountDetailHost(
      viewModelFactory = switchAccountFactory,
      showBackButton = showNavigation,
      onAccountSelected = onAccountSelected,
      onAddAccount = onAddAccount,
      onNavigateBack = onBack,
    )
    ZDSettingsDestination.NotificationPreferences -> ZDNotificationPreferencesDetailHost(
      viewModelFactory = notificationPreferencesFactory,
      enabled = showNavigation,
      onNavigateBack = onBack,
    )
    ZDSettingsDestination.PrivacySecurity -> ZDPrivacySecurityDetailHost(
      factory = privacySecurityFactory,
      isFeatureEnabled = showNavigation,
      onNavigateBack = onBack,
    )
  }
}
