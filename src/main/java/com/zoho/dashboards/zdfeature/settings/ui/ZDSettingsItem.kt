/*
 * Settings row pairing an action with optional trailing content, a destructive flag and
 * description text.
 */
package com.zoho.dashboards.zdfeature.settings.ui

import unnamed.NoTrailingContent
import unnamed.SettingsTrailingContent

data class ZDSettingsItem(
  val action: ZDSettingsAction,
  val trailing: SettingsTrailingContent = NoTrailingContent,
  val isDestructive: Boolean = false,
  val description: String = "",
)
