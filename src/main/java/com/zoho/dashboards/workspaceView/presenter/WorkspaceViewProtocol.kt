package com.zoho.dashboards.workspaceView.presenter

import com.zoho.dashboards.common.ViewProtocol

/**
 * The workspace view as its presenter sees it; it declares no members.
 */
interface WorkspaceViewProtocol : ViewProtocol {
}
