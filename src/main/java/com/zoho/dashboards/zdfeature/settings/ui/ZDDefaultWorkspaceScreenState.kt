/*
 * Pairs the screen's loading flag with the workspaces it lists.
 */
package com.zoho.dashboards.zdfeature.settings.ui

import unnamed.WorkspaceMeta

internal data class ZDDefaultWorkspaceScreenState(
    val isLoading: Boolean,
    val workspaces: List<WorkspaceMeta>,
)
