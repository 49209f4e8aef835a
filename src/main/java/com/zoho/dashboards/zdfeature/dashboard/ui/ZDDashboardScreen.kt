/*
 * Renders a dashboard screen. ZDDashboardScreen collects three state flows from the dashboard view
 * model and builds a filter view model that shares its filter producer. It then passes plain
 * values and callbacks to ZDDashboardContent. Inside a pull-to-refresh box, the content shows one
 * of three views: a full-screen error, a loading skeleton, or the filter section followed by
 * report cards. Cards are laid out in a single LazyColumn on compact widths and in DashboardGrid
 * otherwise. Load failures are logged once per distinct error, and the raw error text appears only
 * in debuggable builds.
 */
package com.zoho.dashboards.zdfeature.dashboard.ui

import android.content.pm.ApplicationInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zoho.dashboards.zdfeature.dashboard.R
import com.zoho.dashboards.zdfeature.dashboard.viewmodel.ZDDashboardViewModel
import com.zoho.dashboards.zdfeature.filter.ui.FilterSection
import com.zoho.dashboards.zdfeature.filter.viewmodel.ZDFilterProducerProvider
import com.zoho.dashboards.zdfeature.filter.viewmodel.ZDFilterViewModel
import unnamed.ApiFailure
import unnamed.ApiResult
import unnamed.DashboardViewState
import unnamed.KeyedValue
import unnamed.LocalZDColors as LocalZDFilterColors
import unnamed.ZDButtonStyle
import unnamed.ReportEvent as ZDDrillDownRequest
import unnamed.ZDFilterButton
import unnamed.ReportManager as ZDReportCardManagerProtocol
import unnamed.ZDText
import unnamed.ZDTextStyle
import com.zoho.zdcore.zdcommon.libs.ZDLogger
import androidx.window.core.layout.WindowWidthSizeClass
import com.zoho.zdcore.zdcommon.libs.logException

/**
 * Tag shared by every log call in LogDashboardLoadError.
 */
private const val LOG_TAG = "ZDDashboard"

/**
 * Top-level dashboard screen. Collects the state of the given [ZDDashboardViewModel],
 * creates a [ZDFilterViewModel] on top of its filter producer and hands everything to
 * [ZDDashboardContent].
 */
@Composable
fun ZDDashboardScreen(
    viewModel: ZDDashboardViewModel,
    onExit: () -> Unit,
    onOpenFullView: (Long) -> Unit = {},
    onReportEvent: (ZDDrillDownRequest) -> Unit = {},
) {
    // Each collectAsState recomposes the screen whenever its flow emits, so the content always
    // receives the latest dashboard, filter and refresh values.
    val dashboardState by viewModel.dashboardState.collectAsState()
    val filters by viewModel.filters.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()

    // Filter view model that shares the dashboard view model's filter producer.
    val filterViewModel: ZDFilterViewModel = viewModel(
        factory = ZDFilterViewModel.factory(
            producerProvider = ZDFilterProducerProvider.sharing(viewModel.filterProducer),
        ),
    )

    // The retry, refresh and report-manager callbacks are method references on the same view
    // model, so the content never holds the view model itself.
    ZDDashboardContent(
        dashboardState = dashboardState,
        filters = filters,
        isRefreshing = isRefreshing,
        filterContent = { FilterSection(Modifier.fillMaxWidth(), model = filterViewModel) },
        onExit = onExit,
        onRetry = viewModel::retry,
        onRefresh = viewModel::refresh,
        reportManagerFor = viewModel::reportManager,
        onOpenFullView = onOpenFullView,
        onReportEvent = onReportEvent,
    )
}

/**
 * Stateless content composable — all dependencies injected.
 * [ZDDashboardScreen] is the thin ViewModel-wiring wrapper around this.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZDDashboardContent(
    dashboardState: ApiResult,
    filters: ApiResult,
    isRefreshing: Boolean,
    filterContent: @Composable () -> Unit,
    onExit: () -> Unit,
    onRetry: () -> Unit,
    onRefresh: () -> Unit,
    reportManagerFor: (String) -> ZDReportCardManagerProtocol,
    onOpenFullView: (Long) -> Unit = {},
    onReportEvent: (ZDDrillDownRequest) -> Unit = {},
) {
    val colors = LocalZDFilterColors.current
    // The localized fallback is resolved here because stringResource can only be called from a
    // composable, and is then passed into the non-composable title helper.
    val untitledDashboard = stringResource(R.string.zd_dashboard_title_fallback)
    // A null result makes the first title argument null and the dashboard name an empty string,
    // and it leaves the card list empty further down.
    val usableDashboard = usableDashboardViewState(dashboardState)
    val title = dashboardScreenTitle(
        usableDashboard?.meta?.title,
        usableDashboard?.dashboard()?.name.orEmpty(),
        untitledDashboard,
    )

    val context = LocalContext.current
    // FLAG_DEBUGGABLE is a single bit in applicationInfo.flags, so the masked value is non-zero
    // only for a debuggable build; this gates the diagnostic text shown with the error.
    val isDebug = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    // Windows at least 600dp wide show the cards in a grid.
    val useTwoColumn = currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass != WindowWidthSizeClass.COMPACT
    // Both flags are derived from the current arguments on each recomposition, so a new refresh or
    // filter state can switch the view without any stored UI state.
    val fullScreenError = isUnrecoverableDashboardError(dashboardState)
    val showFullScreenLoading = shouldShowDashboardSkeleton(isRefreshing, dashboardState, filters)

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(colors.background),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            ZDDashboardTopBar(
                title = title,
                onBackClick = onExit,
            )
            // Every branch below sits inside this box, so the refresh indicator follows
            // isRefreshing whichever view is shown.
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = onRefresh,
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("zd_dashboard_content_area"),
            ) {
                // Branch order matters: the error check comes first, so when a state is both
                // unrecoverable and eligible for the skeleton, the error screen wins.
                if (fullScreenError) {
                    // The cast assumes isUnrecoverableDashboardError returns true only for an
                    // ApiFailure; any other type here would throw a ClassCastException.
                    val errorResult = dashboardState as ApiFailure
                    LogDashboardLoadError(errorResult)
                    // The raw error message is only shown in debuggable builds.
                    val errMsgError =
                        errorResult
                            .throwable
                            .message
                            ?.takeIf { isDebug && it.isNotBlank() }
                    // A null or blank message, or a non-debuggable build, leaves diagnosticMessage
                    // null, so DashboardError omits the caption.
                    DashboardError(onRetry = onRetry, diagnosticMessage = errMsgError)
                } else if (showFullScreenLoading) {
                    // The skeleton can also appear for a failure not treated as unrecoverable, so
                    // that failure is still logged here.
                    if (dashboardState is ApiFailure) {
                        LogDashboardLoadError(dashboardState)
                    }
                    DashboardLoading()
                } else {
                    Column(modifier = Modifier.fillMaxSize()) {
                        filterContent()
                        DashboardCards(
                            cards = usableDashboard?.let { state -> state.dashboard()?.reports ?: emptyList() } ?: emptyList(),
                            useTwoColumn = useTwoColumn,
                            reportManagerFor = reportManagerFor,
                            onOpenFullView = onOpenFullView,
                            onReportEvent = onReportEvent,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun LogDashboardLoadError(result: ApiFailure) {
    val error = result.throwable
    val zdErrorType = result.zdErrorType
    // Keying the effect on the throwable and its error type runs the logging once per distinct
    // failure rather than on every recomposition; a new failure instance restarts it.
    LaunchedEffect(error, zdErrorType) {
        val message = error.message.orEmpty()
        val type = error::class.simpleName
        ZDLogger.e(
            LOG_TAG,
            "Dashboard load failed: message='$message' type=$type zdErrorType=${result.zdErrorType}",
        )
        // Exceptions go through logException, while other Throwables, such as Errors, are logged
        // with their stack trace converted to a string.
        if (error is Exception) {
            ZDLogger.logException(error, LOG_TAG, "Dashboard load failure")
        } else {
            ZDLogger.e(LOG_TAG, "Dashboard load failure stack:\n${error.stackTraceToString()}")
        }
    }
}

@Composable
private fun DashboardCards(
    cards: List<KeyedValue>,
    useTwoColumn: Boolean,
    reportManagerFor: (String) -> ZDReportCardManagerProtocol,
    onOpenFullView: (Long) -> Unit,
    onReportEvent: (ZDDrillDownRequest) -> Unit,
) {
    // The grid receives the same callbacks under its own parameter names: onOpenFullView becomes
    // onReportClicked, and onReportEvent becomes its onOpenFullView.
    if (useTwoColumn) {
        DashboardGrid(
            cards = cards,
            widgetFactory = reportManagerFor,
            onReportClicked = onOpenFullView,
            onOpenFullView = onReportEvent,
        )
    } else {
        DashboardCardList(
            cards = cards,
            reportManagerFor = reportManagerFor,
            onOpenFullView = onOpenFullView,
            onReportEvent = onReportEvent,
        )
    }
}

@Composable
private fun DashboardCardList(
    cards: List<KeyedValue>,
    reportManagerFor: (String) -> ZDReportCardManagerProtocol,
    onOpenFullView: (Long) -> Unit,
    onReportEvent: (ZDDrillDownRequest) -> Unit,
) {
    // The 16dp content padding and item spacing give even gaps around and between cards, and the
    // list scrolls independently of the filter section above it.
    LazyColumn(
        modifier =
            Modifier
                .fillMaxSize()
                .testTag("zd_dashboard_card_list"),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Using the label as the key keeps each card's state attached to its report when the list
        // changes; keys must be unique, so two cards with the same label would make LazyColumn
        // throw.
        items(
            items = cards,
            key = { it.label },
        ) { card ->
            ZDDashboardReportCard(
                value = card,
                modifier = Modifier.fillMaxWidth(),
                resolveValue = reportManagerFor,
                onActionTriggered = onOpenFullView,
                onReportEventTriggered = onReportEvent,
            )
        }
    }
}

@Composable
private fun DashboardError(
    onRetry: () -> Unit,
    diagnosticMessage: String? = null,
) {
    // Reads the same color set as the content screen, so the error view matches the current theme.
    val colors = LocalZDFilterColors.current
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(24.dp)
                .testTag("zd_dashboard_error"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ZDText(
            text = stringResource(R.string.zd_dashboard_error_title),
            style = ZDTextStyle.Title,
            color = colors.textPrimary,
        )
        Spacer(modifier = Modifier.height(8.dp))
        ZDText(
            text = stringResource(R.string.zd_dashboard_error_body),
            style = ZDTextStyle.Body,
            color = colors.textSecondary,
            textAlign = TextAlign.Center,
        )
        // The caption and its extra spacer appear only when the caller passed a message, keeping
        // the default layout unchanged in release builds.
        if (diagnosticMessage != null) {
            Spacer(modifier = Modifier.height(8.dp))
            ZDText(
                modifier = Modifier.testTag("zd_dashboard_error_diagnostic"),
                text = diagnosticMessage,
                style = ZDTextStyle.Caption,
                color = colors.textSecondary,
                textAlign = TextAlign.Center,
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // Retry only calls the supplied onRetry; the view stays until the dashboard state changes
        // and the content picks another branch.
        ZDFilterButton(
            text = stringResource(R.string.zd_dashboard_error_retry),
            onClick = onRetry,
            style = ZDButtonStyle.Primary,
        )
    }
}
