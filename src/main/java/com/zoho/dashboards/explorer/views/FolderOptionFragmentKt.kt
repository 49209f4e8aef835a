/*
 * Shows the same folder form and folder picker as FolderOptionFragment, but as plain composables
 * with no fragment. The presenter is created once with remember, not kept in a view model store,
 * and it reaches the activity by walking up from the composition's context. It always starts in
 * create mode and reads no arguments, so name, description and parent id keep whatever the
 * presenter starts with. The NavHost starts at "CREATE_FOLDER", whose back action pushes
 * "MOVE_TO_FOLDER".
 */
@file:JvmName("FolderOptionFragmentKt")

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
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavGraphBuilder
import androidx.compose.animation.AnimatedContentScope
import unnamed.findActivity
import unnamed.FolderDataManager
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.NavBackStackEntry
import unnamed.UtilityHelpers
import androidx.navigation.NavHostController

/**
 * The modifier applies to the outer Box; the folder manager is used only in the first composition,
 * when the presenter is built.
 */
@Composable
fun FolderOptionFragmentAsComposeView(
    modifier: Modifier,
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
    val navController = rememberNavController()
    // Without keys, the block runs once while this composable stays in the composition, so a
    // different folderManager passed later is ignored. The presenter is dropped when the
    // composable leaves.
    val presenter = remember {
        FolderOptionPresenter(
            folderListViewProtocol = object : FolderListViewProtocol {
                override fun getCurrentActivity(): FragmentActivity? {
                    // If the activity found is not a FragmentActivity, this gives null.
                    return context.findActivity() as? FragmentActivity
                }
            }
        ).also {
            // False puts the presenter in create mode.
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
    navController: NavHostController,
    presenter: FolderOptionPresenter
) {
    NavHost(navController, "CREATE_FOLDER") {
        val graphBuilder = this
        registerSheetListeners(
            navController = navController,
            presenter = presenter,
            graphBuilder = graphBuilder
        )
    }
}

/**
 * Internal, so it is visible only inside this module; it registers the same two routes the NavHost
 * above starts from.
 */
internal fun registerSheetListeners(
    navController: NavHostController,
    presenter: FolderOptionPresenter,
    graphBuilder: NavGraphBuilder
) {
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
    navController: NavHostController,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    val folderOptionState = presenter.folderOptionState ?: return
    FolderDetailsScreen(
        state = folderOptionState,
        onBack = {
            openMoveToFolder(navController)
        },
        action = presenter
    )
}

private fun openMoveToFolder(navController: NavHostController) {
    // Pushes the list on top of the details screen, so the navigation back stack returns to the
    // form.
    navController.navigate("MOVE_TO_FOLDER")
}

@Composable
private fun renderFolderListSection(
    presenter: FolderOptionPresenter,
    scope: AnimatedContentScope,
    entry: NavBackStackEntry
) {
    val title = stringResource(id = R.string.zd_folder_create_under_title)
    // Both the list state and its filtered list must be present, or nothing is drawn.
    val folderListState = presenter.folderListState ?: return
    val filteredFolderList = folderListState.filteredFolderList ?: return
    val currentParentFolderId = presenter.folderOptionState?.parentFolderId.orEmpty()
    // A null state or parent id becomes an empty string.
    val createdUnderFolderId = presenter.folderListState?.currentParentFolderId.orEmpty()
    FolderListScreen(
        title = currentParentFolderId,
        folderPath = title,
        isMoveToFolderFullScreen = true,
        folderList = filteredFolderList,
        actions = presenter,
        folderId = createdUnderFolderId
    )
}
