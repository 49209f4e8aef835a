/*
 * Hosts the Ask Zia screen in a Compose view inside a binding-inflated layout. onCreate builds
 * workspace info from intent extras and gets the presenter through a view model factory, so the
 * presenter outlives configuration changes. It then sets composed content that nests the
 * dashboards theme, a report view theme local, the shared root view state and finally the Ask Zia
 * screen. The screen's back button goes through the activity's normal back handling, and finishing
 * marks the presenter's state as dismissed.
 */
package com.zoho.dashboards.askZia

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.common.BaseActivity
import com.zoho.dashboards.common.LocalReportViewThemeProvider
import com.zoho.dashboards.databinding.ZdAskZiaActivityBinding
import com.zoho.dashboards.ui.theme.DashboardsTheme
import unnamed.AskZiaScreen
import unnamed.ScreenContent
import unnamed.ShapeRenderer
import unnamed.ReportViewTheme
import unnamed.WorkspaceInfo

class ZDAskZiaActivity : BaseActivity() {

    lateinit var presenter: ZDAskZiaViewPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val includeBinding = ZdAskZiaActivityBinding.inflate(layoutInflater)
        val viewRoot = includeBinding.root
        setContentView(viewRoot)
        // Missing workspace or org ids default to 0.
        val workspaceInfo = WorkspaceInfo(
            intent.getLongExtra("workspaceId",0L),
            intent.getLongExtra("orgId",0L),
            false
        )
        // ViewModelProvider returns the presenter already kept for this activity when there is
        // one; the factory's create runs only when none exists yet.
        val viewModel = ViewModelProvider(
            this,
            ZDAskZiaViewModalFactory(
                workspaceViewMeta = workspaceInfo,
                workspaceName = intent.getStringExtra("ZD_ASK_ZIA_WORKSPACE_NAME") ?: ""
            )
        )[ZDAskZiaViewPresenter::class.java]
        presenter = viewModel

        val composeView : ComposeView = includeBinding.zdAskZiaComposeRootView
        composeView.setContent { renderTheme(this)
        }
    }

    @Composable
    private fun renderAskZiaContent(activity: ZDAskZiaActivity) {
        AskZiaScreen(
            askZiaState = activity.presenter.askZiaState,
            nightMode = AppProperties.isNightMode(),
            externalComposeView = askZiaExternalComposeViewProvider,
            onBackButtonClick = {
                handleBackPress(activity)
            }
        )
    }

    private fun handleBackPress(activity: ZDAskZiaActivity) {
        activity.onBackPressed()
    }

    @Composable
    private fun renderRootViewState(activity: ZDAskZiaActivity) {
        ScreenContent(rootViewState = ZDAppSetup.zdAppBaseRootViewState) {
            renderAskZiaContent(activity)
        }
    }

    @Composable
    private fun renderTheme(activity: ZDAskZiaActivity) {
        DashboardsTheme {
            renderLocalThemedContent(activity)
        }
    }

    @Composable
    private fun renderLocalThemedContent(activity: ZDAskZiaActivity) {
        val isNightMode = ShapeRenderer.fromBoolean(AppProperties.isNightMode())
        // The report view theme is provided as a composition local, so nested Ask Zia composables
        // can read it without taking it as a parameter.
        CompositionLocalProvider(
            LocalReportViewThemeProvider provides ReportViewTheme(
                isNightMode = isNightMode,
                isInsightsHeaderIconsEnabled = isNightMode
            )
        ) {
            renderRootViewState(activity)
        }
    }

    override fun finish() {
        super.finish()
        // Set after super.finish so the shared state learns the screen is closing; presenter must
        // already be assigned in onCreate, because reading an unassigned lateinit property throws.
        presenter.askZiaState.rVM.isDismissed = true
    }

}
