package com.zoho.dashboards.zdfeature.settings.ui

/** Test tag for the "Sign out" row on the settings list pane. */
object ZDSettingsListPaneTestTags {
  /**
   * Tests find the row by this exact string, so changing it breaks them.
   */
  const val ROW_SIGN_OUT: String = "zd_settings_row_sign_out"
}
