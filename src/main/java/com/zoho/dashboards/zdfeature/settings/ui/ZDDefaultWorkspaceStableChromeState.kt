/*
 * Wraps a ScreenModelState in a data class, giving value-based equality.
 */
package com.zoho.dashboards.zdfeature.settings.ui

import unnamed.ScreenModelState

internal data class ZDDefaultWorkspaceStableChromeState(val value: ScreenModelState)
