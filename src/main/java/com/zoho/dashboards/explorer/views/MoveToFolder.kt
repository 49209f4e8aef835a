/*
 * Shows a folder list screen inside a fragment, titled with the move-to-folder string.
 * onCreateView reads the workspace and org ids, two flags, a view id and a current folder id from
 * the arguments. It gets a presenter through MoveToFolderViewFactory and builds a FolderListState
 * from the workspace's folder data manager. It then chooses the starting parent and selected
 * folder ids and returns a ComposeView that renders the state through themedContent and
 * folderListContent.
 */
package com.zoho.dashboards.explorer.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.zoho.dashboards.R
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.dataModals.DeviceType
import com.zoho.dashboards.explorer.FolderListState
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.zoho.dashboards.explorer.MoveToFolderPresenter
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.dashboards.ui.theme.blurColor

import unnamed.FolderDataManager
import unnamed.WorkspaceInfo

/**
 * Implements FolderListViewProtocol so this fragment can be handed to the presenter;
 * getCurrentActivity returns the host activity, or null while the fragment is detached.
 */
class MoveToFolder : Fragment(), FolderListViewProtocol{

    override fun getCurrentActivity(): FragmentActivity? {
        return activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both ids fall back to 0 when there are no arguments.
        val workspaceViewMeta = WorkspaceInfo(
            workspaceID = this.arguments?.getLong("workspaceId") ?: 0,
            orgID = this.arguments?.getLong("orgId") ?: 0
        )
        val isFolder = this.arguments?.getBoolean("isFolder") ?: false
        val isDashboard = this.arguments?.getBoolean("isDashboard") ?: false
        val viewId = this.arguments?.getLong("viewId") ?: 0L
        // Kept as a string; when absent it is empty, which does not parse to a number and so takes
        // the lookup branch below.
        val currentViewFolderId = this.arguments?.getString("currentViewFolderId") ?: ""

        val factory = MoveToFolderViewFactory(workspaceViewMeta, viewId, this)
        // The presenter is scoped to this fragment's viewModelStore, so an existing instance is
        // reused and the factory's values only apply when it is first created.
        val presenter = ViewModelProvider(this.viewModelStore, factory, this.defaultViewModelCreationExtras)[MoveToFolderPresenter::class]
        val workspaceImpl = ZDAppSetup.getKMPService().getFolderDataManager(workspaceViewMeta)

        // The state is replaced on each onCreateView, seeded with the folders value as it is at
        // this moment.
        presenter.folderListState = FolderListState(workspaceImpl, workspaceImpl.folders.value, isFolder, isDashboard)

        // No known folder yet: look up the folder of the view
        if ((currentViewFolderId.toLongOrNull() ?: 0L) <= 0) {
             // The lookup is asynchronous, so the ids are set only when the callback delivers a
             // non-empty list, possibly after the view is returned; the error argument is not
             // read.
             workspaceImpl.getCurrentViewFolderId(viewId){
                 folders, error ->
                 folders?.firstOrNull()?.let {
                     val folderId = it.folderId
                     // For example, folderId "12" sets both ids to "12"; "0" or a non-numeric id
                     // uses the workspace's selected folder id, or "0" when none is selected.
                     if ((folderId.toLongOrNull() ?: 0L) > 0L) {
                         presenter.folderListState?.currentParentFolderId = folderId
                         presenter.folderListState?.selectedFolderId = folderId
                     } else {
                         presenter.folderListState?.currentParentFolderId = workspaceImpl.selectedFolder.value?.id ?: "0"
                         presenter.folderListState?.selectedFolderId = workspaceImpl.selectedFolder.value?.id ?: "0"
                     }
                 }
             }
        }
        else if (currentViewFolderId == "-1") {
            presenter.folderListState?.currentParentFolderId = viewId.toString()
            presenter.folderListState?.selectedFolderId = viewId.toString()
        } else {
            // A positive id from the arguments is used directly as both the parent and the
            // selection.
            presenter.folderListState?.currentParentFolderId = currentViewFolderId
            presenter.folderListState?.selectedFolderId = currentViewFolderId
        }
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it follows
            // the fragment's view rather than window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                themedContent(presenter, workspaceImpl)
            }
        }
    }

    @Composable
    private fun folderListContent(state: FolderListState, context: Context, presenter: MoveToFolderPresenter){
        // The screen reads its selection, parent id and filtered list from the state.
        FolderListScreen(state.selectedFolderId, context.getString(R.string.zd_folder_move_to_folder_title), false, state.filteredFolderList, presenter, state.currentParentFolderId)
    }

    @Composable
    private fun themedContent(presenter: MoveToFolderPresenter, workspaceImpl: FolderDataManager){
        val context = LocalContext.current
        // On non-phone devices the content becomes a 360dp-wide centred panel over a full-screen
        // blurColor backdrop, and a tap on the backdrop goes back; phones use a plain Modifier.
        val modifier = if (AppProperties.deviceType != DeviceType.SmartPhones) {
            Modifier
                .fillMaxSize()
                .clickable(onClick = { presenterBackPressed(presenter) })
                .background(blurColor)
                .wrapContentSize(Alignment.Center)
                .width(360.dp)
        } else Modifier
        // Keyed on the loading object itself, so getItem runs when this first composes and again
        // only if a different object is seen on recomposition.
        LaunchedEffect(workspaceImpl.loading){ presenter.folderListState?.getItem() }
        // Nothing is drawn while the state is null; onCreateView assigns it before calling
        // setContent.
        presenter.folderListState?.let {
            Box(modifier = modifier, propagateMinConstraints = true) {
                DashboardsTheme {
                    folderListContent(it, context, presenter)
                }
            }
        }
    }

    private fun presenterBackPressed(presenter: MoveToFolderPresenter){
        presenter.onBackPressed()
    }
}
