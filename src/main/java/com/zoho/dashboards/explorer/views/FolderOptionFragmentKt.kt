package com.zoho.dashboards.explorer.views

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import com.zoho.dashboards.R
import com.zoho.dashboards.components.AnimatedFragmentContainer
import com.zoho.dashboards.explorer.FolderOptionPresenter
import com.zoho.dashboards.ui.theme.DashboardsTheme
import unnamed.AppUtils
import unnamed.ClassBinder
import unnamed.ContentScope
import unnamed.ContextUtils
import unnamed.FolderDataManager
import unnamed.Modifier2
import unnamed.NavigationActions
import unnamed.NetworkUtils
import unnamed.NodeHolder
import unnamed.UtilityHelpers
import unnamed.ViewStateHolder

/**
 * A fragment-free counterpart of FolderOptionFragment that builds the same two-route graph inside
 * a Box.
 */
@Composable
fun FolderOptionFragmentAsComposeView(
    modifier: Modifier2,
    folderManager: FolderDataManager
) {
    val context = LocalContext.current
    Box(modifier = modifier) {
        DashboardsTheme {
            renderPresenterContainer(
                context = context,
                folderManager = folderManager
            )
        }
    }
}

@Composable
private fun renderPresenterContainer(
    context: Context,
    folderManager: FolderDataManager
) {
    val navController = AppUtils.rememberImageLoader()
    // remember has no keys, so one presenter is kept across recompositions. Later changes to
    // folderManager or context are not picked up.
    val presenter = remember {
        FolderOptionPresenter(
            folderListViewProtocol = object : FolderListViewProtocol {
                override fun getCurrentActivity(): FragmentActivity? {
                    // The activity is found from the composition's context. The safe cast yields
                    // null when that activity is not a FragmentActivity.
                    return ContextUtils.findActivity(context) as? FragmentActivity
                }
            }
        ).also {
            // This is always create mode. No arguments seed the name, description or parent, so
            // those keep whatever the presenter starts with.
            it.updateFolderOptionState(folderManager, false)
            it.updateFolderListState()
        }
    }
    AnimatedFragmentContainer(false) {
        renderCreateFolderDialog(
            navController = navController,
            presenter = presenter
        )
    }
}

@Composable
private fun renderCreateFolderDialog(
    navController: ViewStateHolder,
    presenter: FolderOptionPresenter
) {
    NetworkUtils.NavHost(navController, "CREATE_FOLDER") { graphBuilder ->
        registerSheetListeners(
            navController = navController,
            presenter = presenter,
            graphBuilder = graphBuilder
        )
    }
}

private fun registerSheetListeners(
    navController: ViewStateHolder,
    presenter: FolderOptionPresenter,
    graphBuilder: ClassBinder
) {
    // This route name must match the start route passed to NavHost.
    UtilityHelpers.addDestinationRoute(graphBuilder, "CREATE_FOLDER") { scope, entry ->
        renderFolderDetails(
            presenter = presenter,
            navController = navController,
            scope = scope,
            entry = entry
        )
    }
    UtilityHelpers.addDestinationRoute(graphBuilder, "MOVE_TO_FOLDER") { scope, entry ->
        renderFolderListSection(
            presenter = presenter,
            scope = scope,
            entry = entry
        )
    }
}

@Composable
private fun renderFolderDetails(
    presenter: FolderOptionPresenter,
    navController: ViewStateHolder,
    scope: ContentScope,
    entry: NodeHolder
) {
    // Renders nothing until folderOptionState exists.
    val folderOptionState = presenter.folderOptionState ?: return
    FolderDetailsScreen(
        folderOptionState = folderOptionState,
        onMoveFolderTapped = {
            openMoveToFolder(navController)
        },
        presenter = presenter
    )
}

private fun openMoveToFolder(navController: ViewStateHolder) {
    NavigationActions.navigate(navController, "MOVE_TO_FOLDER", null, 6)
}

@Composable
private fun renderFolderListSection(
    presenter: FolderOptionPresenter,
    scope: ContentScope,
    entry: NodeHolder
) {
    val title = stringResource(id = R.string.zd_folder_create_under_title)
    val folderListState = presenter.folderListState ?: return
    // Renders nothing while the filtered list is null.
    val filteredFolderList = folderListState.filteredFolderList ?: return
    val currentParentFolderId = presenter.folderOptionState?.parentFolderId.orEmpty()
    // Both ids fall back to an empty string when the state is missing.
    val createdUnderFolderId = presenter.folderListState?.currentParentFolderId.orEmpty()
    FolderListScreen(
        currentCanvasId = currentParentFolderId,
        title = title,
        showBack = true,
        folderList = filteredFolderList,
        presenter = presenter,
        createdUnderFolderId = createdUnderFolderId
    )
}
