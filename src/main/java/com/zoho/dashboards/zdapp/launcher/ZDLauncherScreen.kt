/*
 * Maps each launcher state to what the root screen shows, by way of one exhaustive when over the
 * state. States that show something render the initializing, login landing, switch-account or
 * on-premise screen, fed from the slides, logo and callbacks the caller passes in. The navigation
 * states show nothing and instead call one navigation callback once from a LaunchedEffect. Because
 * nothing is held here, what appears comes only from the current state.
 */
package com.zoho.dashboards.zdapp.launcher

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.zoho.dashboards.zdfeature.settings.ui.ZDAccountItem
import com.zoho.dashboards.zdfeature.settings.ui.ZDSwitchAccountAction
import com.zoho.dashboards.zdfeature.settings.ui.ZDSwitchAccountScreen
import com.zoho.dashboards.zdfeature.settings.ui.ZDSwitchAccountState

/**
 * Root launcher screen that handles all render states using full Compose
 */
@Composable
internal fun ZDLauncherScreen(
    state: ZDLauncherState,
    slides: List<LoginCarouselSlideData>,
    logoRes: Int,
    userAvatarUrl: String? = null,
    avatarHeaders: Map<String, String> = emptyMap(),
    onNavigateToHome: () -> Unit,
    onNavigateToNotifications: () -> Unit = {},
    onNavigateToWorkspace: (workspaceId: Long, orgId: Long) -> Unit = { _, _ -> },
    onNavigateToDashboard: (workspaceId: Long, orgId: Long, dashboardId: Long) -> Unit = { _, _, _ -> },
    onNavigateToReport: (workspaceId: Long, orgId: Long, reportId: Long) -> Unit = { _, _, _ -> },
    onSignIn: () -> Unit,
    onSignUp: () -> Unit,
    onUseOnPremise: () -> Unit,
    onOpenSamples: () -> Unit,
    onSelectAccount: (ZDAccountItem) -> Unit = {},
    onPremiseContent: (@Composable (ZDOnPremiseState) -> Unit)? = null
) {
    // The when covers each state and rebuilds on every state change, so any branch left behind
    // takes its effects out of composition.
    when (state) {
        is ZDLauncherState.Splash -> {
            // Nothing to render on splash
        }

        is ZDLauncherState.OpenedExternalBrowser -> {
            // Login opened in external browser — nothing to render
        }

        is ZDLauncherState.Initializing,
        is ZDLauncherState.CheckingScopes -> {
            // Initializing and CheckingScopes share this screen, so the avatar stays on screen
            // across both phases.
            ZDInitializingScreen(
                userAvatarUrl,
                avatarHeaders
            )
        }

        is ZDLauncherState.NavigateToHome -> {
            // Keyed on Unit, this calls the callback once when the branch enters composition and
            // does not call it again on recomposition while the state stays NavigateToHome.
            LaunchedEffect(Unit) { onNavigateToHome() }
        }

        is ZDLauncherState.NavigateToNotifications -> {
            LaunchedEffect(Unit) { onNavigateToNotifications() }
        }

        is ZDLauncherState.NavigateToWorkspace -> {
            // The ids are copied into locals so they can act as effect keys.
            val workspaceId = state.workspaceId
            val orgId = state.orgId
            // A new state with different ids restarts the effect and navigates again, while a
            // state with the same ids does not navigate a second time.
            LaunchedEffect(workspaceId, orgId) { onNavigateToWorkspace(state.workspaceId, state.orgId) }
        }

        is ZDLauncherState.NavigateToDashboard -> {
            val workspaceId = state.workspaceId
            val orgId = state.orgId
            val dashboardId = state.dashboardId
            // Same keying as the workspace case, with dashboardId added as a third key, so a
            // change to any one id navigates again.
            LaunchedEffect(workspaceId, orgId, dashboardId) { onNavigateToDashboard(state.workspaceId, state.orgId, state.dashboardId) }
        }

        is ZDLauncherState.NavigateToReport -> {
            val workspaceId = state.workspaceId
            val orgId = state.orgId
            val reportId = state.reportId
            // Keyed on all three ids, so a new report or workspace triggers a fresh navigation.
            LaunchedEffect(workspaceId, orgId, reportId) { onNavigateToReport(state.workspaceId, state.orgId, state.reportId) }
        }

        is ZDLauncherState.ShowLoginCarousel -> {
            // Sign-up goes to the first prompt and samples to the second, and the header shows the
            // on-premise entry only when the state says it is supported.
            ZDLoginLandingScreen(
                carouselSlides = slides,
                initialSlideIndex = 0,
                logoRes = logoRes,
                onSignInClick = onSignIn,
                onFirstPromptClick = onSignUp,
                onUseOnPremiseClick = onUseOnPremise,
                showUseOnPremiseInHeader = state.isOnPremiseSupported,
                onSecondPromptClick = onOpenSamples
            )
        }

        is ZDLauncherState.ShowSwitchAccount -> {
            ZDSwitchAccountScreen(
                state = state.switchAccountState,
                onAction = { action ->
                    when (action) {
                        is ZDSwitchAccountAction.SelectAccount -> onSelectAccount(action.account)
                        // Adding an account uses the same sign-in flow as the landing screen.
                        ZDSwitchAccountAction.AddAccount -> onSignIn()
                        ZDSwitchAccountAction.NavigateBack -> {
                            // Back navigation is ignored here
                        }
                    }
                },
                false
            )
        }

        is ZDLauncherState.LoginInProgress -> {
            // If coming from switch account, show switch account screen
            if (state.switchAccountState != null) {
                // All actions are dropped here, so the list cannot start a second selection while
                // a login runs.
                ZDSwitchAccountScreen(
                    state = state.switchAccountState,
                    onAction = {},
                    false
                )
            } else {
                // Show landing screen in loading state
                val isCloud = when (state.target) {
                    // Because the when is used as an expression, a new target value will not
                    // compile until it is handled here.
                    ZDLauncherLoginTarget.Cloud -> true
                    ZDLauncherLoginTarget.OnPremise -> false
                }
                // The on-premise header entry shows only for a cloud login.
                ZDLoginLandingScreen(
                    carouselSlides = slides,
                    initialSlideIndex = 0,
                    logoRes = logoRes,
                    isSigningIn = true,
                    onSignInClick = onSignIn,
                    onFirstPromptClick = onSignUp,
                    onUseOnPremiseClick = onUseOnPremise,
                    showUseOnPremiseInHeader = isCloud,
                    onSecondPromptClick = onOpenSamples
                )
            }
        }

        is ZDLauncherState.LoginFailed -> {
            // The arguments match the carousel branch, so a failed login returns the user to the
            // plain landing screen.
            ZDLoginLandingScreen(
                carouselSlides = slides,
                initialSlideIndex = 0,
                logoRes = logoRes,
                onSignInClick = onSignIn,
                onFirstPromptClick = onSignUp,
                onUseOnPremiseClick = onUseOnPremise,
                showUseOnPremiseInHeader = state.isOnPremiseSupported,
                onSecondPromptClick = onOpenSamples
            )
        }

        is ZDLauncherState.ShowOnPremiseLogin -> {
            // When no on-premise content is supplied, which is the default, this state renders
            // nothing.
            onPremiseContent?.invoke(state.form)
        }
    }
}
