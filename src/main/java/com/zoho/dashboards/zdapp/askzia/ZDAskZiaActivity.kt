/*
 * Hosts the Ask Zia screen. On creation it waits in a lifecycle-bound coroutine for app startup,
 * then reads the workspace from the launching intent, initializes the activity-scoped view model
 * with it and the signed-in user's id, and sets the Compose content. The screen's callbacks come
 * back into this activity: they open dashboards or reports through ZDAppNavigator, or show the
 * export and who-can-access overlays defined as FragmentActivity extensions. showAskZia runs only
 * after startup is ready and data services are registered; otherwise the activity finishes.
 */
package com.zoho.dashboards.zdapp.askzia

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.coroutineScope
import com.zoho.dashboards.askZia.ZDAskZiaLegacyVisualRendererProvider
import com.zoho.dashboards.zdapp.ZDBaseActivity
import com.zoho.dashboards.zdapp.di.ZDAppDataServicesRegistrar
import com.zoho.dashboards.zdapp.di.requireZDApp
import com.zoho.dashboards.zdapp.navigation.ZDAppNavigator
import com.zoho.dashboards.zdfeature.askzia.LocalAskZiaLegacyChartRenderer
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreen
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaViewModel
import com.zoho.dashboards.zdfeature.askzia.createAskZiaLegacyVisualReportViewTheme
import com.zoho.dashboards.zdfeature.askzia.LocalAskZiaLegacyVisualReportViewTheme
import com.zoho.dashboards.zdfeature.home.navigation.toNavigationContext
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import unnamed.DashboardMeta
import unnamed.LocalIsDarkTheme
import unnamed.ReportDraft
import unnamed.ReportItemMeta
import unnamed.ReportViewTheme
import unnamed.ViewType2 as ViewType
import unnamed.WorkspaceMeta

class ZDAskZiaActivity : ZDBaseActivity() {
    /**
     * Intent extra keys the launcher must set; extractWorkspaceMeta reads missing ids as -1 and a
     * missing name as an empty string.
     */
    companion object {
        const val EXTRA_WORKSPACE_ID = "extra_workspace_id"
        const val EXTRA_WORKSPACE_NAME = "extra_workspace_name"
        const val EXTRA_ORG_ID = "extra_org_id"
    }

    /**
     * Created lazily through the factory and scoped to this activity, so it survives configuration
     * changes and is shared by every callback below.
     */
    private val askZiaViewModel: ZDAskZiaViewModel by viewModels { ZDAskZiaViewModel.factory() }

    private fun extractWorkspaceMeta(): WorkspaceMeta = WorkspaceMeta(
        id = intent.getLongExtra(EXTRA_WORKSPACE_ID, -1L),
        name = intent.getStringExtra(EXTRA_WORKSPACE_NAME) ?: "",
        orgId = intent.getLongExtra(EXTRA_ORG_ID, -1L),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wait for the app to finish starting up; close the screen if data services are unavailable.
        lifecycle.coroutineScope.launch {
            try {
                val zdApp = requireZDApp()
                zdApp.awaitStartupReady()
                if (!ZDAppDataServicesRegistrar.isRegistered) {
                    finish()
                    return@launch
                }
                showAskZia()
            } catch (cancellationException: CancellationException) {
                throw cancellationException
            } catch (_: Exception) {
                finish()
            }
        }
    }

    private fun showAskZia() {
        val meta = extractWorkspaceMeta()
        val host = requireZDApp()
        // On-premise targets select the alternate SSO kit. When there are no user details, the
        // user id passed on is an empty string.
        val usesAlternateSsoKit = host.environmentContract.targetType.isOnPremise()
        val userId = host.ssoKitProvider.getSSOKit(usesAlternateSsoKit).getUserDetails()?.zuid ?: ""
        // Runs before setEdgeToEdgeContent, so the view model is initialized by the time the
        // screen is composed.
        askZiaViewModel.initialize(workspaceMeta = meta, currentUserId = userId)
        setEdgeToEdgeContent {
            CompositionLocalProvider(
                LocalAskZiaLegacyChartRenderer provides ZDAskZiaLegacyVisualRendererProvider.get()
            ) {
                val isDarkTheme = LocalIsDarkTheme.current
                // Keyed on isDarkTheme, so the report theme is rebuilt only when dark mode flips
                // and not on every recomposition.
                val visualReportViewTheme: ReportViewTheme = remember(isDarkTheme) {
                    createAskZiaLegacyVisualReportViewTheme(isDarkTheme)
                }
                CompositionLocalProvider(
                    LocalAskZiaLegacyVisualReportViewTheme provides visualReportViewTheme
                ) {
                    // Every callback captures the meta read at the top of showAskZia, so all
                    // navigation uses the same workspace and org ids.
                    ZDAskZiaScreen(
                        viewModel = askZiaViewModel,
                        onBackClick = { finish() },
                        onModelSelected = { reportId ->
                            ZDAppNavigator.navigateToReport(
                                this@ZDAskZiaActivity,
                                meta.id,
                                meta.orgId,
                                reportId,
                            )
                        },
                        onOpenClicked = { item -> openItem(item, meta) },
                        onMenuItemSelected = { item -> openItem(item, meta) },
                        onExportClicked = { item ->
                            openAskZiaExportOverlay(
                                item = item,
                                workspaceId = meta.id,
                                orgId = meta.orgId,
                            )
                        },
                        onWhoCanAccessClicked = { item ->
                            openAskZiaWhoCanAccessOverlay(
                                item = item,
                                workspaceId = meta.id,
                                orgId = meta.orgId,
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * Turns a draft into navigation data. A draft whose view type is DASHBOARDS becomes
     * DashboardMeta, and any other draft becomes ReportItemMeta carrying the draft's type value.
     * The result is then sent to the matching ZDAppNavigator call.
     */
    private fun openItem(item: ReportDraft, meta: WorkspaceMeta) {
        val wid = meta.id

        val viewTypeNav = item.viewType()
        val navInfo: Any = run {
            // The draft id is parsed as a number, so "42" becomes 42L; toLong throws
            // NumberFormatException for a non-numeric id.
            val id = item.id.toLong()
            if (viewTypeNav == ViewType.DASHBOARDS) {
                DashboardMeta(
                    id = id,
                    name = item.title,
                    orgId = meta.orgId,
                    wid = wid,
                )
            } else {
                ReportItemMeta(
                    id = id,
                    name = item.title,
                    orgId = meta.orgId,
                    wid = wid,
                    type = item.type.value,
                )
            }
        }

        // navInfo is typed Any, but the run block above can only produce these two types, so the
        // when needs no else branch.
        when (navInfo) {
            is DashboardMeta -> {
                val navContext = navInfo.toNavigationContext()
                ZDAppNavigator.navigateToDashboard(this, navContext)
            }
            is ReportItemMeta -> {
                val navContext = navInfo.toNavigationContext()
                ZDAppNavigator.navigateToReport(this, navContext)
            }
        }
    }
}
