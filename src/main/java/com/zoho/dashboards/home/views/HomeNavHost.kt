/*
 * Hosts the home screen's bottom-navigation destinations in a Compose NavHost keyed by plain
 * string routes, opening on "Favourites". The three list routes reuse HomeListContainer with the
 * presenter's shared error and filter state and the caller's sort option and action, differing
 * only in content type. The enter and exit transitions read the previous and selected page
 * ordinals from the presenter's bottom-nav state when a transition runs, so that state decides the
 * animation used for each move between routes.
 */
package com.zoho.dashboards.home.views

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.zoho.ask.zia.analytics.AskZiaSDK
import com.zoho.ask.zia.analytics.model.AskZiaWorkSpace
import com.zoho.dashboards.askZia.ZDAskZiaWorkspaceList
import com.zoho.dashboards.common.AnimationUtil
import com.zoho.dashboards.common.ZDEvents
import com.zoho.dashboards.common.ZD_Settings
import com.zoho.dashboards.home.presenter.WorkspacesListPresenter
import com.zoho.dashboards.home.views.settingsView.ZDSettingViewState
import com.zoho.dashboards.home.views.settingsView.ZDSettingView

@Composable
fun HomeNavHost(
    modifier: Modifier,
    navController: NavHostController,
    presenter: WorkspacesListPresenter,
    action: HomeItemCardAction,
    sortOption: HomeViewSortOption,
    settingsViewSate: ZDSettingViewState
) {

    // Each transition lambda runs with the transition scope as this and passes both page ordinals
    // to AnimationUtil, for example previous 0 and selected 2 when moving from the first tab to
    // the third, leaving the choice of animation to that helper.
    NavHost(
        navController = navController,
        startDestination = "Favourites",
        modifier = modifier,
        enterTransition = {
            AnimationUtil.getEnterAnimation(
                this,
                presenter.homeBottomNavState.previousPage.ordinal,
                presenter.homeBottomNavState.selectedPage.ordinal,
            )
        },
        exitTransition = {
            AnimationUtil.getExitAnimation(
                this,
                presenter.homeBottomNavState.previousPage.ordinal,
                presenter.homeBottomNavState.selectedPage.ordinal,
            )
        }
    ) {
        /**
         * favourites list
         */
        composable("Favourites") {
            // Route strings must match those passed to navController elsewhere, since an unknown
            // route has no destination here.
            HomeListContainer(
                contentType = HomeViewTabPageContentState.ContentType.Favourites,
                errorState = presenter.errorState,
                filterState = presenter.filterState,
                sortOption = sortOption,
                action = action
            )
        }
        /**
         * workspaces list
         */
        composable("Workspaces") {
            HomeListContainer(
                contentType = HomeViewTabPageContentState.ContentType.Workspaces,
                errorState = presenter.errorState,
                filterState = presenter.filterState,
                sortOption = sortOption,
                action = action,
            )
        }
        /**
         * dashboards list
         */
        composable("Dashboards") {
            HomeListContainer(
                contentType = HomeViewTabPageContentState.ContentType.Dashboards,
                errorState = presenter.errorState,
                filterState = presenter.filterState,
                sortOption = sortOption,
                action = action,
            )
        }
        /**
         * AskZia list
         */
        composable("AskZia") {
            // When askZiaWorkspaceState is null this route renders nothing, leaving an empty page
            // until the presenter fills it.
            presenter.askZiaWorkspaceState?.let { workspaceList ->
                ZDAskZiaWorkspaceList(state = workspaceList) { workspace ->
                    AskZiaSDK.setSelectedWorkSpace(
                        AskZiaWorkSpace(
                            workspace.id,
                            workspace.name
                        )
                    )
                    // The workspace is set on the SDK before the page opens, so the opened page
                    // works with the item just tapped.
                    AskZiaSDK.openAskZiaPage()
                }
            }
        }
        /**
         * settings view
         */
        composable("Settings") {
            // This event call sits in the destination's composable body, so it runs each time that
            // content composes, including recompositions, not only on first entry.
            ZDEvents.addEvent(ZD_Settings.Access)
            ZDSettingView(
                modifier = Modifier.fillMaxSize(),
                state = settingsViewSate,
            )
        }
    }
}
