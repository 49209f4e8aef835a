/*
 * Reads the dashboard route arguments from the launching intent and hosts the dashboard screen in
 * edge-to-edge Compose content. When the data services are registered and the arguments parsed, it
 * builds the view model with a producer assembled from those shared services, starts loading the
 * requested dashboard, and wires the screen callbacks: exit finishes the activity, card report
 * events are logged, and full-view requests navigate to the report. Otherwise it shows an
 * invalid-route message instead.
 */
package com.zoho.dashboards.zdapp.dashboard

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.dashboards.zdapp.ZDBaseActivity
import com.zoho.dashboards.zdapp.di.ZDAppDataServicesRegistrar
import com.zoho.dashboards.zdapp.navigation.ZDAppNavigator
import com.zoho.dashboards.zdapp.navigation.ZDDashboardRouteArgs
import com.zoho.dashboards.zdfeature.dashboard.navigation.cardOpenFullViewRoute
import com.zoho.dashboards.zdfeature.dashboard.ui.ZDDashboardScreen
import com.zoho.dashboards.zdfeature.dashboard.viewmodel.ZDDashboardProducerProvider
import com.zoho.dashboards.zdfeature.dashboard.viewmodel.ZDDashboardViewModel
import unnamed.ReportEvent
import unnamed.DrillRejectedEvent
import unnamed.ViewUnderlyingRequested
import unnamed.DashboardDataProducer
import unnamed.DataManagerHolder as DataServices
import unnamed.Logger
import unnamed.OfflineSyncCoordinator
import unnamed.ReportRepository
import unnamed.ScopedDashboardProducer

/**
 * Host Activity for [ZDDashboardScreen].
 *
 * The back callback calls [finish]. Card taps open the report through [ZDAppNavigator.navigateToReport].
 */
public class ZDDashboardActivity : ZDBaseActivity() {

    /**
     * Overridden to false, so this screen does not take the base activity's portrait lock on
     * phones.
     */
    override val lockPortraitOnPhone: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parsed once per creation; a null result is not handled here but passed on to the
        // content, which then shows the invalid-route screen.
        val args = ZDDashboardRouteArgs.fromIntent(intent)
        setEdgeToEdgeContent {
            renderDashboardContent(args)
        }
    }

    @Composable
    private fun renderDashboardContent(args: ZDDashboardRouteArgs?) {
        // Both checks run before the view model exists, so the producer lambda, which reads from
        // the data services, is never reached when they are unregistered or the arguments are
        // missing.
        if (!ZDAppDataServicesRegistrar.isRegistered || args == null) {
            DashboardRouteInvalid()
            return
        }

        val viewModel = viewModel<ZDDashboardViewModel>(
            factory = ZDDashboardViewModel.factory(
                producerProvider = remember {
                    // Wires the dashboard producer from the shared data services.
                    ZDDashboardProducerProvider { scope ->
                        val services = DataServices.getService()
                        val dispatchers = DataServices.reportDataManager()
                        // The returned Job is kept next to the producer in
                        // ScopedDashboardProducer, while the producer itself works in the returned
                        // scope.
                        val (producerScope, scopeHandle) = services.createScope(scope) as Pair<kotlinx.coroutines.CoroutineScope, kotlinx.coroutines.Job>
                        val producer = DashboardDataProducer(
                            producerScope,
                            services.flowA.value as OfflineSyncCoordinator?,
                            services.flowB.value as ReportRepository?,
                            services.eventClient,
                            services.flowD.value,
                            services.scheduleClient,
                            dispatchers,
                            services.scheduleClient,
                            services.flowE.value,
                        )
                        ScopedDashboardProducer(producer, scopeHandle)
                    }
                },
            ),
        )

        // Keyed on the view model and the arguments, so plain recomposition does not call load
        // again; it reruns only when either key changes.
        LaunchedEffect(viewModel, args) {
            viewModel.load(
                dashboardId = args.dashboardId,
                orgId = args.orgId,
            )
        }

        ZDDashboardScreen(
            viewModel = viewModel,
            onExit = { finish() },
            onReportEvent = {
                handleCardReportEvent(it)
            },
            onOpenFullView = { reportId ->
                openCardFullView(args, reportId)
            },
        )
    }

    /**
     * The when has only these two branches, so any other ReportEvent type matches nothing and is
     * ignored without logging.
     */
    private fun handleCardReportEvent(event: ReportEvent) {
        when (event) {
            is ViewUnderlyingRequested,
            is DrillRejectedEvent,
            -> {
                // simpleName can be null, for example for anonymous classes, and then the message
                // reads "null".
                val message = "Unhandled card report event: ${event::class.simpleName}"
                Logger.tag(TAG)
                Logger.log(message)
            }
        }
    }

    private fun openCardFullView(args: ZDDashboardRouteArgs, reportId: Long) {
        val route = cardOpenFullViewRoute(
            reportId = reportId,
            workspaceId = args.workspaceId,
            orgId = args.orgId,
        )
        ZDAppNavigator.navigateToReport(
            this,
            route.workspaceId,
            route.orgId,
            route.reportId,
        )
    }

    private companion object {
        private const val TAG = "ZDDashboardActivity"
    }
}
