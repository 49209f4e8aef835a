/*
 * Hosts the folder explorer. It reads workspace, org, folder and permission extras, then sets
 * Compose content. There a ViewModel presenter, built by ExploreViewFactory with this activity as
 * its view, supplies state to ExplorerScreen and handles its actions.
 */
package com.zoho.dashboards.explorer

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.DashboardDataManager
import com.zoho.dashboards.databinding.ActivityExplorerBinding
import com.zoho.dashboards.reportView.reporsitory.ReportRepository
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.explorer.views.ExplorerScreen
import com.zoho.dashboards.workspaceView.WorkspaceRepository
import com.zoho.zdcore.common.ZADUserRoles
import com.zoho.zdcore.common.datamodals.ZDWorkspacePermissionDataModals
import com.zoho.zdcore.workspaceview.datamodals.WorkspaceViewMeta

class ExplorerActivity : BaseActivity(), ExplorerViewProtocol {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras fall back to an empty bundle, so every lookup below returns its default,
        // such as IDs of 0.
        val bundle = intent.extras ?: Bundle()
        val workspaceViewMeta = WorkspaceViewMeta(bundle.getLong("workspaceId", 0), bundle.getLong("orgId", 0))

        val view = ActivityExplorerBinding.inflate(layoutInflater)
        setContentView(view.root)

        val folderId = bundle.getLong("folderId", 0)
        view.compose.setContent {
            val application = LocalContext.current
            val factory = ExploreViewFactory(WorkspaceRepository(application), workspaceViewMeta,  this, ReportRepository(application), folderId)
            // ViewModelProvider keeps returning the same presenter for this activity, so the
            // factory rebuilt on each composition only matters the first time.
            val explorerActivityPresenter = ViewModelProvider(this,factory).get(ExplorerActivityPresenter::class.java)
            // Reassigned on every composition; a missing role ID becomes -1 and folder permission
            // defaults to false.
            explorerActivityPresenter.zdWorkspacePermissionDataModals = ZDWorkspacePermissionDataModals(userRole  = ZADUserRoles.getUserRole(bundle.getInt("userRoleId", -1)), createFolder = bundle.getBoolean("folderPermission", false))
           val exploreStates = explorerActivityPresenter.state

            val now = System.currentTimeMillis()
            // Sits in the composable body, so the folder's last access time is rewritten on each
            // recomposition, not only once.
            DashboardDataManager.dashboardDBHelper.updateFolderLastAccessTime(folderId,now)

            // Changing the folder, search mode, filter list or search text cancels any running
            // effect and calls getItems again.
            LaunchedEffect(explorerActivityPresenter.currentFolderId,exploreStates.isSearchEnable, exploreStates.selectionFilterTypeList,exploreStates.searchText) {
                explorerActivityPresenter.getItems()
            }
            DashboardsTheme {
                    ExplorerScreen(state = exploreStates,
                        moreViewState = explorerActivityPresenter.moreViewState,
                        currentFolder = explorerActivityPresenter.currentFolder,
                        explorerViewActions = explorerActivityPresenter)
            }
        }
    }

    override val activity: ExplorerActivity
        get() = this@ExplorerActivity

    override val viewContext: Context
        get() = this@ExplorerActivity

    override fun backPressed() {
        onBackPressedDispatcher.onBackPressed()
    }
}
