/*
 * Hosts one workspace report in a Compose activity. It reads route arguments from the launching
 * intent, builds a ZDReportViewModel whose producer is wired from the shared data service, and
 * loads the report. When the report screen asks to share, the view model's ids become a
 * ShareViewMeta held in Compose state. A non-null value adds a share bottom sheet with its own
 * view model, and clearing the state removes the sheet on the next recomposition. Back and
 * unrecoverable errors both finish the activity.
 */
package com.zoho.dashboards.zdapp.report

import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.dashboards.zdapp.ZDBaseActivity
import com.zoho.dashboards.zdapp.di.ZDAppDataServicesRegistrar
import com.zoho.dashboards.zdapp.localization.resolveLocalizedString
import com.zoho.dashboards.zdapp.navigation.ZDAppNavigator
import com.zoho.dashboards.zdapp.navigation.ZDReportRouteArgs
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportScreen
import com.zoho.dashboards.zdfeature.reports.viewmodel.ZDReportProducerProvider
import com.zoho.dashboards.zdfeature.reports.viewmodel.ZDReportViewModel
import com.zoho.dashboards.zdfeature.share.ui.ZDShareBottomSheetHost
import com.zoho.dashboards.zdfeature.share.viewmodel.ZDShareProducerProvider
import com.zoho.dashboards.zdfeature.share.viewmodel.ZDShareViewModel
import unnamed.DataManagerHolder
import unnamed.Edition
import unnamed.AccountSsoClient
import unnamed.ApiClient2
import unnamed.ReportDataSource
import unnamed.ReportProducer
import unnamed.ReportRepository
import unnamed.ReportRequestConfig
import unnamed.ReportRequestRunner
import unnamed.ScopedReportProducer
import unnamed.ShareGroupsApi
import unnamed.ShareMembersApi
import unnamed.SharePermissionsApi
import unnamed.ShareProducer
import unnamed.ShareViewMeta
import unnamed.formatShareDate
import unnamed.formatShareTime

/**
 * Single Activity container for workspace reports (Compose-only).
 */
class ZDReportActivity : ZDBaseActivity() {

    override val lockPortraitOnPhone: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = ZDReportRouteArgs.fromIntent(intent)
        setEdgeToEdgeContent {
            // Both a registered data service and non-null args are needed before anything reads
            // DataManagerHolder. Otherwise the fallback screen renders and the rest of the
            // composition is skipped.
            if (!ZDAppDataServicesRegistrar.isRegistered || args == null) {
                ReportRouteInvalid()
                return@setEdgeToEdgeContent
            }

            // remember keeps one provider across recompositions. The session and service are read
            // only when the provider calls this lambda with a scope, not while composing.
            val producerProvider = remember {
                ZDReportProducerProvider { scope ->
                    val session = DataManagerHolder.getSession()
                    val service = DataManagerHolder.getService()
                    // createScope returns a child scope and its Job. Every component below is
                    // built on that child scope, and ScopedReportProducer pairs the producer with
                    // the Job handle.
                    val (childScope, scopeHandle) = service.createScope(scope) as Pair<kotlinx.coroutines.CoroutineScope, kotlinx.coroutines.Job>
                    val producer = ReportProducer(
                        childScope,
                        ReportRepository(childScope, service.launcherSession, service.adminClient, service.getAppDataManager(childScope)),
                        service.launcherSession.viewStore,
                        service.launcherSession.workspaceRepository,
                        session,
                        ReportDataSource(
                            childScope,
                            ReportRequestRunner(
                                childScope,
                                service.eventClient,
                                ReportRequestConfig(),
                                service.requestContext(childScope),
                            ),
                            service.exportDirectory,
                        ),
                        service.scheduleClient,
                    )
                    ScopedReportProducer(producer, scopeHandle)
                }
            }
            // viewModel() returns the stored instance on recomposition and configuration changes,
            // so the factory runs only when no instance exists yet.
            val viewModel: ZDReportViewModel = viewModel(
                factory = ZDReportViewModel.factory(producerProvider),
            )

            // Keyed on viewModel and args, so the load reruns only when one of them changes, not
            // on every recomposition. args is smart-cast to non-null by the earlier check.
            LaunchedEffect(viewModel, args) {
                viewModel.loadWorkspaceReport(
                    reportId = args.reportId,
                    workspaceId = args.workspaceId,
                    orgId = args.orgId,
                )
            }

            val isZa = ZDAppDataServicesRegistrar.currentAppVariant == Edition.ZA
            // Null means no sheet. toShareViewMeta returns null when any id is unset, so a share
            // request then leaves the sheet closed.
            val shareState = remember { mutableStateOf<ShareViewMeta?>(null) }
            ZDReportScreen(
                viewModel = viewModel,
                onBack = { finish() },
                onUnrecoverableError = { finish() },
                dashboardId = args.dashboardId,
                isZa = isZa,
                onOpenTips = { url -> ZDAppNavigator.navigateToTips(this@ZDReportActivity, url) },
                onShareRequested = { title -> shareState.value = viewModel.toShareViewMeta(title) },
                localizedStringResolver = { text -> resolveLocalizedString(this@ZDReportActivity, text) },
            )

            // While no share is pending, composition stops here. The share provider, view model
            // and sheet are composed only after a request sets the meta.
            val meta = shareState.value ?: return@setEdgeToEdgeContent
            val shareProducerProvider = remember {
                // The lambda receives the meta and a scope, and builds a ShareProducer from the
                // service repository's auth provider and the service's apiClient.
                ZDShareProducerProvider { viewMeta, scope ->
                    val service = DataManagerHolder.getService()
                    val sessionManager = service.repository
                    val httpClient = service.apiClient
                    ShareProducer(
                        scope,
                        viewMeta,
                        sessionManager.authProvider.getAppDomain(),
                        sessionManager.authProvider.isCloudUserSignedIn,
                        ShareMembersApi(httpClient),
                        ShareGroupsApi(httpClient),
                        ::formatShareDate,
                        ::formatShareTime,
                        SharePermissionsApi(httpClient),
                        AccountSsoClient(httpClient),
                        ApiClient2(9),
                    )
                }
            }
            val shareViewModel: ZDShareViewModel = viewModel(
                factory = ZDShareViewModel.factory(shareProducerProvider, meta),
            )
            // onDismiss resets the state to null, which drops the sheet through the early return
            // above.
            ZDShareBottomSheetHost(
                viewModel = shareViewModel,
                onDismiss = { shareState.value = null },
            )
        }
    }
}
