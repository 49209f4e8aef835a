/*
 * Shows the grid settings screen as Compose content inside a fragment, backed by a fragment-scoped
 * GridSettingState. Because isEditMode and localConfigData are Compose state, changing them
 * recomposes the top bar and the form. The top bar pairs a Back-or-Cancel navigation button with
 * an Edit/Update action that drives the edit-then-validate cycle.
 */
package com.zoho.dashboards.settingView.views

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zoho.dashboards.ui.theme.DashboardsTheme
import com.zoho.zadashboards.R
import unnamed.ZDTopBar
import com.zoho.dashboards.components.ZDAppBarButton
import com.zoho.dashboards.components.ZDAppBarButtonData

class GridSettingsFragment : Fragment() {

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Scoped to the fragment's own store, so a recreated view, such as after rotation, gets
        // the same instance back.
        val state = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[GridSettingState::class.java]
        // This runs on every view creation, so localConfigData is reassigned even when the
        // ViewModel survived. isEditMode is not reset here.
        state.loadDefault()
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, which is the
            // fragment's view and not the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                onCreateViewContent(
                    state,
                    this@GridSettingsFragment
                )
            }
        }
    }

    @Composable
    private fun onCreateViewContent(
        state: GridSettingState,
        fragment: GridSettingsFragment,
    ) {
        // Captured here so the Update action can dismiss the keyboard before validating. It is
        // null where no controller is provided.
        val keyboardController = LocalSoftwareKeyboardController.current
        // While editing, the navigation slot cancels the edit; otherwise it navigates back
        val navigationItem: ZDAppBarButtonData = if (state.isEditMode) {
            ZDAppBarButtonData(ZDAppBarButtonData.Type.Text, fragment.getString(R.string.zd_common_cancel), tag = "cancelButton", onClick = { resetToDefaults(state) })
        } else {
            ZDAppBarButtonData.getBackButton(false) { onBackNavigation(fragment) }
        }
        DashboardsTheme {
            createScaffold(state, navigationItem, fragment, keyboardController)
        }
    }

    @Composable
    private fun createScaffold(
        state: GridSettingState,
        navigationItem: ZDAppBarButtonData,
        fragment: GridSettingsFragment,
        keyboardController: SoftwareKeyboardController?,
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                createTopBar(state, navigationItem, fragment, keyboardController)
            }
        ) { innerPadding ->
            createGridSettingsView(state, innerPadding)
        }
    }

    @Composable
    private fun createTopBar(
        state: GridSettingState,
        navigationItem: ZDAppBarButtonData,
        fragment: GridSettingsFragment,
        keyboardController: SoftwareKeyboardController?,
    ) {
        val title = fragment.getString(com.zoho.dashboards.R.string.zd_grid_settings_title)
        // The same isEditMode read drives both label and tag: Edit while viewing, Update while
        // editing.
        val buttonText = if (state.isEditMode) com.zoho.dashboards.R.string.zd_grid_update_button_text
            else com.zoho.dashboards.R.string.zd_grid_edit_button_text
        val buttonTag = if (state.isEditMode) "updateButton" else "editButton"
        val actionItem = ZDAppBarButtonData(
            ZDAppBarButtonData.Type.Text, fragment.getString(buttonText),
            tag = buttonTag,
            onClick = { onEditButtonClick(state, keyboardController) }
        )
        // Only the navigation item's onClick is passed on. Its type, text and tag are not used by
        // this call.
        ZDTopBar(
            title = title,
            onNavigationClick = navigationItem.onClick,
            actions = { ZDAppBarButton(data = actionItem) }
        )
    }

    @Composable
    private fun createGridSettingsView(
        state: GridSettingState,
        paddingValues: PaddingValues,
    ) {
        // validateAndUpdateUrl later reads each entry's domainUrl value from this same list.
        GridSettingsView(Modifier.padding(paddingValues), state.localConfigData, state.isEditMode)
    }

    /**
     * Reassigns the entries through loadDefault, dropping typed values, and leaves edit mode
     * without saving.
     */
    private fun resetToDefaults(state: GridSettingState) {
        state.loadDefault()
        state.isEditMode = false
    }

    /**
     * The first tap only enters edit mode, and the second hides the keyboard and validates.
     * Invalid input keeps edit mode on. Unchanged values clear it, and a valid change restarts the
     * app.
     */
    private fun onEditButtonClick(state: GridSettingState, keyboardController: SoftwareKeyboardController?) {
        if (state.isEditMode) {
            keyboardController?.hide()
            state.validateAndUpdateUrl()

        } else {
            state.isEditMode = true
        }
    }

    private fun onBackNavigation(fragment: GridSettingsFragment) {
        // Goes through the activity's dispatcher so registered back callbacks run. It does nothing
        // if the fragment has no activity.
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }

}
