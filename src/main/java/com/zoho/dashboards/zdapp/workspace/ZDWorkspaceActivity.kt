/*
 * Hosts the workspace screen in an activity. onCreate reads route arguments from the intent and
 * sets Compose content that checks that data services are registered, builds three view models
 * from remembered producer providers, and starts a load for the given workspace, org and folder.
 * The workspace screen reports user actions through callbacks. Most of these open other activities
 * through navigators, but an open-trash event only sets a Compose state field, which makes the
 * trash host draw after the workspace screen until its back callback clears the field. If services
 * are unregistered or the arguments are missing, a static invalid-route message is shown instead.
 */
package com.zoho.dashboards.zdapp.workspace

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.dashboards.zdapp.ZDBaseActivity
import com.zoho.dashboards.zdapp.askzia.ZDAskZiaNavigator
import com.zoho.dashboards.zdapp.di.ZDAppDataServicesRegistrar
import com.zoho.dashboards.zdapp.localization.resolveLocalizedString
import com.zoho.dashboards.zdapp.navigation.ZDAppNavigator
import com.zoho.dashboards.zdapp.navigation.ZDTrashRouteArgs
import com.zoho.dashboards.zdapp.navigation.ZDWorkspaceRouteArgs
import com.zoho.dashboards.zdapp.trash.ZDTrashHost
import com.zoho.dashboards.zdfeature.home.navigation.ZDDashboardNavigationContext
import com.zoho.dashboards.zdfeature.home.navigation.ZDReportNavigationContext
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDCreateUnderProducerProvider
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDCreateUnderScreen
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDMoveDestinationProducerProvider
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDMoveDestinationScreen
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreen
import com.zoho.dashboards.zdfeature.home.workspace.viewmodel.ZDCreateUnderViewModel
import com.zoho.dashboards.zdfeature.home.workspace.viewmodel.ZDMoveDestinationViewModel
import com.zoho.dashboards.zdfeature.home.workspace.viewmodel.ZDWorkspaceProducerProvider
import com.zoho.dashboards.zdfeature.home.workspace.viewmodel.ZDWorkspaceViewModel
import com.zoho.zdcore.zdservice.events.ZDNavigationEvent
import unnamed.LoadParams
import unnamed.WorkspaceMeta
import unnamed.ZDCreateUnderDataManager
import unnamed.LocalizationData as ZDLocalizationData
import unnamed.OpenTrashEvent
import unnamed.ZDMoveDestinationDataManager
import unnamed.ZDService
import timber.log.Timber
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdapp.R
import unnamed.BodyTextStyle
import unnamed.LocalAppColors
import unnamed.StyledText
import unnamed.TitleTextStyle

/**
 * Host activity for the workspace route.
 *
 * Reads [ZDWorkspaceRouteArgs] from the intent and renders [ZDWorkspaceScreen],
 * showing the trash host on top of it when trash route arguments are set.
 */
class ZDWorkspaceActivity : ZDBaseActivity() {

    /**
     * Compose-observable state, so setting or clearing it recomposes the content. A non-null value
     * adds the trash host after the workspace screen. Nothing here writes it to the saved-instance
     * bundle, so it starts null on each new activity instance.
     */
    private var trashRouteArgs by mutableStateOf<ZDTrashRouteArgs?>(null)

    /**
     * Handles navigation events emitted by the workspace screen.
     */
    private fun handleNavigationEvent(event: ZDNavigationEvent) {
        // Matched by type: workspace navigation starts a new route, trash opens an in-place
        // overlay, and any other event is logged as a warning and otherwise ignored.
        when (event) {
            is ZDNavigationEvent.NavigateToWorkspace -> {
                ZDAppNavigator.navigateToWorkspace(this, event.workspaceId, event.orgId)
            }
            is OpenTrashEvent -> {
                trashRouteArgs = ZDTrashRouteArgs(
                    workspaceId = event.workspaceId,
                    orgId = event.orgId
                )
            }
            else -> {
                val message = "Unsupported navigation event: " + event::class.qualifiedName
                // Timber.tag applies only to the next logging call on this thread, so the warning
                // must follow it directly to carry the tag.
                Timber.tag(TAG)
                Timber.w(message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // May be null, which the composable treats as an invalid route. It is read once, before
        // content is set, so the composition keeps this value for the life of the activity.
        val args = ZDWorkspaceRouteArgs.fromIntent(intent)
        setEdgeToEdgeContent {
            composeWorkspaceScreen(
                args = args,
                activity = this
            )
        }
    }

    @Composable
    private fun composeWorkspaceScreen(args: ZDWorkspaceRouteArgs?, activity: ZDWorkspaceActivity) {
        // Both conditions fall back to the same message, and nothing below runs: no view models
        // are created and no load starts.
        if (!ZDAppDataServicesRegistrar.isRegistered || args == null) {
            WorkspaceRouteInvalid()
            return
        }

        // remember keeps one provider per composition. The lambda defers creating the data manager
        // until the view model supplies a scope.
        val workspaceProducerProvider = remember {
            ZDWorkspaceProducerProvider { scope -> ZDService.workspaceDataManager(scope) }
        }
        // viewModel returns the existing activity-scoped instance on recomposition and
        // configuration change. The factory, including the organizations read, is used only when
        // the instance is first created.
        val viewModel: ZDWorkspaceViewModel = viewModel(
            factory = ZDWorkspaceViewModel.factory(
                producerProvider = workspaceProducerProvider,
                orgs = ZDService.getService()
                    .getAppDataManager(null)
                    .organizations
            )
        )

        val moveDestinationProducerProvider = remember {
            // Move and create-under managers are built the same way, with the same flag and the
            // shared data scope.
            ZDMoveDestinationProducerProvider { scope ->
                ZDMoveDestinationDataManager(scope, false, ZDService.dataScope)
            }
        }
        val moveViewModel: ZDMoveDestinationViewModel = viewModel(
            factory = ZDMoveDestinationViewModel.factory(moveDestinationProducerProvider)
        )
        val createUnderProducerProvider = remember {
            ZDCreateUnderProducerProvider { scope ->
                ZDCreateUnderDataManager(scope, false, ZDService.dataScope)
            }
        }
        val createViewModel: ZDCreateUnderViewModel = viewModel(
            factory = ZDCreateUnderViewModel.factory(createUnderProducerProvider)
        )

        // Keyed on the view model and args, so the load runs when the content first enters
        // composition and reruns only if a key changes. Toggling the trash overlay recomposes the
        // content but leaves both keys equal, so nothing reloads.
        LaunchedEffect(viewModel, args) {
            viewModel.process(
                LoadParams(
                    args.workspaceId,
                    args.orgId,
                    args.folderId
                )
            )
        }

        ZDWorkspaceScreen(
            viewModel = viewModel,
            onNavigateToDashboard = { context ->
                navigateToDashboard(activity = activity, context = context)
            },
            onNavigateToReport = { context ->
                navigateToReport(activity = activity, context = context)
            },
            onNavigateToAskZia = { record ->
                navigateToAskZia(activity = activity, record = record)
            },
            onNavigationEvent = activity::handleNavigationEvent,
            onFinish = { closeScreen(activity) },
            localizeTitle = { title -> this.resolveLocalizedTitle(this, title) },
            composeMoveDestination = { parentId, event, workspaceOrg, activeOrganization, onMoveSuccess, onFinish ->
                ZDMoveDestinationScreen(
                    moveViewModel,
                    parentId,
                    event,
                    workspaceOrg,
                    activeOrganization,
                    onMoveSuccess,
                    onFinish
                )
            },
            composeCreateUnder = { parentId, onSubmit, onFinish ->
                ZDCreateUnderScreen(
                    createViewModel,
                    args.workspaceId,
                    parentId,
                    onSubmit,
                    onFinish
                )
            }
        )
        // Shadows the state property with a non-null local. When it is null, the function returns
        // and no trash host is composed. Because the host comes after the workspace screen, it
        // draws on top of it.
        val trashRouteArgs = trashRouteArgs ?: return
        ZDTrashHost(
            trashRouteArgs,
            onBack = { clearTrashRouteArgs(activity) },
            titleFor = { title -> resolveLocalizedString(this, title).orEmpty() }
        )
    }

    private fun clearTrashRouteArgs(activity: ZDWorkspaceActivity) {
        // Clearing the state removes the trash host on the next recomposition. The workspace view
        // models and their loaded data stay in place.
        activity.trashRouteArgs = null
    }

    private fun navigateToDashboard(
        activity: ZDWorkspaceActivity,
        context: ZDDashboardNavigationContext
    ) {
        ZDAppNavigator.navigateToDashboard(
            from = activity,
            context = context
        )
    }

    private fun navigateToReport(activity: ZDWorkspaceActivity, context: ZDReportNavigationContext) {
        ZDAppNavigator.navigateToReport(
            from = activity,
            context = context
        )
    }

    private fun navigateToAskZia(activity: ZDWorkspaceActivity, record: WorkspaceMeta) {
        ZDAskZiaNavigator.navigateToAskZia(
            activity,
            record
        )
    }

    private fun resolveLocalizedTitle(activity: ZDWorkspaceActivity, title: ZDLocalizationData): String {
        return resolveLocalizedString(activity, title).orEmpty()
    }

    private fun closeScreen(activity: ZDWorkspaceActivity) {
        // Ends the activity, which also clears the view models scoped to it.
        activity.finish()
    }

    private companion object {
        const val TAG = "ZDWorkspaceActivity"
    }
}

/**
 * Centered title and body text, shown when the route cannot be served.
 */
@Composable private fun WorkspaceRouteInvalid() {
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StyledText(
            text = stringResource(R.string.zd_workspace_route_invalid_title),
            style = TitleTextStyle,
            color = colors.textPrimary,
        )
        Spacer(modifier = Modifier.height(8.dp))
        StyledText(
            text = stringResource(R.string.zd_workspace_route_invalid_body),
            style = BodyTextStyle,
            color = colors.textSecondary,
        )
    }
}
