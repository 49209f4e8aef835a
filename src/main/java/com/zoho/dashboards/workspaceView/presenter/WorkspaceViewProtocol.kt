package com.zoho.dashboards.workspaceView.presenter

/**
 * The workspace view as its presenter sees it; it declares no members.
 */
interface WorkspaceViewProtocol {
}
