/*
 * Shows a folder create or rename form and a folder picker inside a fragment, both drawn with
 * Compose. onCreateView takes a FolderOptionPresenter from this fragment's view model store
 * through FolderOptionViewFactory and passes it the folder manager. On first creation it also
 * copies the name, description and parent id from the arguments into the presenter's state. It
 * then returns a ComposeView whose NavHost starts at "CREATE_FOLDER"; the details screen's back
 * action pushes "MOVE_TO_FOLDER", where the folder list appears. The one presenter backs both
 * routes, and onDetach runs whatever callback the caller has set.
 */
package com.zoho.dashboards.explorer.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zoho.dashboards.R
import com.zoho.dashboards.components.AnimatedFragmentContainer
import com.zoho.dashboards.explorer.FolderOptionPresenter
import com.zoho.dashboards.ui.theme.DashboardsTheme
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavGraphBuilder
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.animation.AnimatedContentScope
import unnamed.FolderDataManager
import androidx.navigation.compose.NavHost
import androidx.navigation.NavBackStackEntry
import unnamed.UtilityHelpers
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController

/**
 * The folder manager comes only through this constructor, so a fragment rebuilt by the system has
 * none and closes itself in onCreateView.
 */
class FolderOptionFragment(private val folderManager: FolderDataManager?): Fragment(), FolderListViewProtocol {

    /**
     * The fragment manager rebuilds the fragment through this after a rotation or process restore,
     * without its folder manager.
     */
    constructor() : this(null)

    /**
     * No-op by default; the caller should assign it before the fragment detaches, because it is
     * only read in onDetach.
     */
    var onDetachCallBack: () -> Unit = {}

    companion object {
        /**
         * Doubles as the back stack name, so the fragment must be added under this name for the
         * inclusive pop in onCreateView to remove it.
         */
        const val  TAG = "Folder Option"
    }

    /**
     * Null while the fragment is not attached to an activity.
     */
    override fun getCurrentActivity(): FragmentActivity? {
        return activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): View? {
        // Rebuilt without its folder manager, which the arguments cannot hold, the screen closes.
        if (folderManager == null) {
            // Pops every back stack entry up to and including the one named TAG; returning no view
            // leaves nothing to draw meanwhile.
            parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            return null
        }
        val folderOptionViewFactory = FolderOptionViewFactory(this)
        // The provider reuses the presenter already kept in this fragment's store and calls the
        // factory only when there is none, so the presenter outlives a rebuilt view.
        val presenter = ViewModelProvider(
            store = viewModelStore,
            factory = folderOptionViewFactory,
            defaultCreationExtras = defaultViewModelCreationExtras
        ).get(FolderOptionPresenter::class)
        // A missing "isRename" argument means create mode.
        val isEdit = arguments?.getBoolean("isRename") ?: false
        // Runs on every onCreateView, even when the presenter is reused, so the manager and folder
        // list are set again each time.
        presenter.updateFolderOptionState(folderManager, isEdit)
        presenter.updateFolderListState()

        // Saved state means the presenter may already hold edited values, so the arguments are
        // copied only when there is none; a missing key becomes an empty string, and a null state
        // skips the copy.
        if(savedInstance == null){
            presenter.folderOptionState?.apply {
                this.folderName = arguments?.getString("folderName") ?: ""
                this.description = arguments?.getString("folderDescription") ?: ""
                this.parentFolderId = arguments?.getString("folderId") ?: ""
            }
        }

        val composeView = ComposeView(requireContext())
        // Keeps the composition until the fragment's view lifecycle is destroyed, rather than
        // disposing it when the view leaves the window.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        composeView.setContent {
            renderThemedContent(presenter, composeView)
        }

        return composeView
    }


    @Composable
    private fun renderThemedContent(
        presenter: FolderOptionPresenter,
        composeView: ComposeView
    ) {
        DashboardsTheme {
            renderAnimatedContainer(
                presenter = presenter,
                composeView = composeView
            )
        }
    }

    @Composable
    private fun renderAnimatedContainer(
        presenter: FolderOptionPresenter,
        composeView: ComposeView
    ) {
        // The controller is remembered, so recompositions keep the same back stack.
        val navController = rememberNavController()
        AnimatedFragmentContainer {
            renderCreateFolderDialog(
                navController = navController,
                presenter = presenter,
                composeView = composeView
            )
        }
    }

    @Composable
    private fun renderCreateFolderDialog(
        navController: NavHostController,
        presenter: FolderOptionPresenter,
        composeView: ComposeView
    ) {
        // The start route must match one registered in registerSheetListeners.
        NavHost(navController, "CREATE_FOLDER") {
            val graphBuilder = this
            registerSheetListeners(
                presenter = presenter,
                navController = navController,
                composeView = composeView,
                graphBuilder = graphBuilder
            )
        }
    }

    private fun registerSheetListeners(
        presenter: FolderOptionPresenter,
        navController: NavHostController,
        composeView: ComposeView,
        graphBuilder: NavGraphBuilder
    ) {
        // Both routes get the same presenter, so anything the list screen changes is visible to
        // the details screen.
        UtilityHelpers.addDestinationRoute(graphBuilder, "CREATE_FOLDER") { scope, entry ->
            renderFolderDetails(
                presenter = presenter,
                navController = navController,
                scope = scope,
                entry = entry
            )
        }
        UtilityHelpers.addDestinationRoute(graphBuilder, "MOVE_TO_FOLDER") { scope, entry ->
            renderFolderListContent(
                presenter = presenter,
                composeView = composeView,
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
        // Nothing is drawn until the presenter has a folder option state.
        val folderOptionState = presenter.folderOptionState ?: return
        // Back from the details screen pushes the list route rather than leaving the fragment.
        FolderDetailsScreen(
            state = folderOptionState,
            onBack = {
                navController.navigate("MOVE_TO_FOLDER")
            },
            action = presenter
        )
    }

    @Composable
    private fun renderFolderListContent(
        presenter: FolderOptionPresenter,
        composeView: ComposeView,
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Nothing is drawn until the presenter has a folder list state.
        val folderListState = presenter.folderListState ?: return
        // The text is read through the compose view's context.
        val title = composeView.context.getString(R.string.zd_folder_create_under_title)
        // A null state or parent id becomes an empty string.
        val currentParentFolderId = presenter.folderOptionState?.parentFolderId.orEmpty()
        FolderListScreen(
            title = currentParentFolderId,
            folderPath = title,
            isMoveToFolderFullScreen = true,
            folderList = folderListState.filteredFolderList,
            actions = presenter,
            folderId = folderListState.currentParentFolderId
        )
    }

    override fun onDetach() {
        // The callback runs after the base class has detached the fragment.
        super.onDetach()
        onDetachCallBack.invoke()
    }
}
