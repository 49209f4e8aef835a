/*
 * Draws one dashboard card as a rounded, bordered column with a title and a body chosen by the
 * kind of value it gets. Placeholder values show their HTML spec directly. Report values get a
 * state holder from resolveValue, send a first load when it is idle, and pass its report events to
 * the caller while the lifecycle is at least STARTED. The report body then switches among loading,
 * error, empty and loaded views based on the collected UI state. Every body sizes itself through
 * one shared modifier helper, so all states take the same height in a given card.
 */
package com.zoho.dashboards.zdfeature.dashboard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.zoho.dashboards.zdfeature.dashboard.R
import com.zoho.dashboards.zdfeature.reports.ui.LocalReportIsPreviewMode
import com.zoho.dashboards.zdfeature.reports.ui.ZDHtmlContent
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportContent
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportLoadingIndicator
import kotlinx.coroutines.CancellationException
import unnamed.AppButton
import com.zoho.zdcore.zdcommon.libs.ZDLogger
import com.zoho.zdcore.zdcommon.libs.logException
import androidx.compose.material3.Text
import unnamed.ButtonKind.Secondary as ButtonVariant
import unnamed.CardBodyStyle
import unnamed.CardTitleStyle
import unnamed.KeyedValue
import unnamed.LoadCardAction
import unnamed.LocalAppColors
import unnamed.PlaceholderValue
import unnamed.MapLike as ReportContentAction
import unnamed.ReportEvent
import unnamed.ReportIdle
import unnamed.ReportLoaded
import unnamed.ReportLoading
import unnamed.ReportValue
import unnamed.RetryCardAction
import unnamed.SizeCategory
import unnamed.ReportManager as ValueState
import unnamed.ZDReportError

/**
 * Log tag for exceptions caught while collecting or handling report events.
 */
private const val TAG = "ZDDashboardReportCard"
/**
 * One shape is shared by the background and the border so both draw the same 16dp corners.
 */
private val CardShape = RoundedCornerShape(16.dp)

/**
 * When fillAvailableDashboardHeight is true, the card fills its slot and the body takes the
 * leftover height. Otherwise the card wraps its content and the body gets a fixed height. With the
 * default resolveValue, which returns null, report cards only ever show the empty placeholder.
 */
@Composable
public fun ZDDashboardReportCard(
    value: KeyedValue,
    modifier: Modifier = Modifier,
    fillAvailableDashboardHeight: Boolean = false,
    resolveValue: (String) -> ValueState? = { null },
    onActionTriggered: (Long) -> Unit = {},
    onReportEventTriggered: (ReportEvent) -> Unit = {},
) {
    val colors = LocalAppColors.current
    val cardTitle = cardTitle(value)
    val emptyState = stringResource(R.string.zd_dashboard_card_chart_placeholder)
    // Background and border come before padding, so the 16dp inset sits inside the border. The
    // test tag includes value.label so tests can find each card.
    val cardModifier = modifier
        .then(
            if (fillAvailableDashboardHeight) {
                Modifier.fillMaxSize()
            } else {
                Modifier.fillMaxWidth()
            },
        )
        .background(colors.surface, CardShape)
        .border(1.dp, colors.border, CardShape)
        .padding(16.dp)
        .testTag("zd_dashboard_card_${value.label}")

    Column(
        modifier = cardModifier,
    ) {
        // The title is capped at two lines with an ellipsis, so long report names cannot push the
        // body down without limit.
        Text(
            text = cardTitle,
            style = CardTitleStyle,
            color = colors.textPrimary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.height(16.dp))
        // Everything in the body reads LocalReportIsPreviewMode as true, including the HTML and
        // report content composables.
        CompositionLocalProvider(
            LocalReportIsPreviewMode provides true,
        ) {
            ZDDashboardCardBody(
                value = value,
                fillAvailableDashboardHeight = fillAvailableDashboardHeight,
                emptyState = emptyState,
                resolveValue = resolveValue,
                onReportEventTriggered = onReportEventTriggered,
            )
        }
    }
}

@Composable
private fun ColumnScope.ZDDashboardCardBody(
    value: KeyedValue,
    fillAvailableDashboardHeight: Boolean,
    emptyState: String,
    resolveValue: (String) -> ValueState?,
    onReportEventTriggered: (ReportEvent) -> Unit,
) {
    // This when is a statement, so a value that is neither a placeholder nor a report renders no
    // body, only the title.
    when (value) {
        is PlaceholderValue -> {
            ZDHtmlContent(
                value.spec.html,
                value.spec.type,
                value.spec.title,
                value.spec.emptyText,
                zdDashboardCardBodyModifier(fillAvailableDashboardHeight),
            )
        }

        is ReportValue -> {
            ZDReportCardBody(
                value = value,
                fillAvailableDashboardHeight = fillAvailableDashboardHeight,
                emptyState = emptyState,
                resolveValue = resolveValue,
                onReportEventTriggered = onReportEventTriggered,
            )
        }
    }
}

@Composable
private fun ColumnScope.ZDReportCardBody(
    value: ReportValue,
    fillAvailableDashboardHeight: Boolean,
    emptyState: String,
    resolveValue: (String) -> ValueState?,
    onReportEventTriggered: (ReportEvent) -> Unit,
) {
    val reportSpec = value.cardId
    // The lookup is remembered per card id, so resolveValue runs again only when the id changes. A
    // null result shows the placeholder and returns early, before any state collection, effect or
    // drill handler is set up.
    val viewModelConfig = remember(reportSpec) { resolveValue(reportSpec) } ?: run {
        ZDDashboardCardPlaceholder(
            fillAvailableDashboardHeight = fillAvailableDashboardHeight,
            emptyState = emptyState,
        )
        return
    }
    val reportState by viewModelConfig.uiState.collectAsState()
    // The handler reference is remembered per state holder, so the lambdas and effects below keep
    // a stable identity across recompositions.
    val cardActionHandler = remember(viewModelConfig) { viewModelConfig::handleAction }
    // Drill-down is on only when the option is exactly "1"; missing options count as off. The option
    // is the card's layout item's showUF, which the action adapter takes as showsUserFilters.
    val hasDrillDown = value.icon.properties?.showUF == "1"
    // The handler is rebuilt only when the handler or the drill-down flag changes. An action the
    // mapper turns into null is dropped without calling the handler.
    val cardDrillFilterHandler: (ReportContentAction) -> Unit = remember(cardActionHandler, hasDrillDown) {
        { action ->
            mapReportContentActionToCardAction(action, hasDrillDown)?.let { cardActionHandler(it) }
        }
    }
    // Starts the first load when the card has not been loaded yet.
    LaunchedEffect(reportSpec) {
        // The state is read when the effect starts, and the effect is keyed only on the card id.
        // If the state is already loading or loaded, nothing is sent. A later return to idle does
        // not trigger a reload from here.
        if (reportState is ReportIdle) {
            cardActionHandler(LoadCardAction)
        }
    }
    // The long-running collector below reads this wrapper, so it always calls the newest callback
    // without restarting collection.
    val currentReportEvent by rememberUpdatedState(onReportEventTriggered)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Forwards report events to the caller while the screen is at least started.
    LaunchedEffect(viewModelConfig, lifecycleOwner) {
        // Collection is cancelled when the lifecycle drops below STARTED and starts again from a
        // fresh collect when it returns.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            try {
                // The inner catch logs a failing handler and keeps collecting later events.
                // Cancellation is rethrown so stopping the coroutine still ends collection.
                viewModelConfig.eventHub.events.collect { event ->
                    try {
                        // Events that are not ReportEvent are ignored.
                        if (event is ReportEvent) {
                            currentReportEvent(event)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        ZDLogger.logException(
                            e,
                            TAG,
                            "Card report event handler failed cardId=${value.cardId} event=${event::class.simpleName}",
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Rethrowing lets repeatOnLifecycle and effect disposal cancel normally. Any other
                // failure is logged and ends collection until the next STARTED cycle.
                throw e
            } catch (e: Exception) {
                ZDLogger.logException(e, TAG, "Card report event collection failed cardId=" + value.cardId)
            }
        }
    }

    // The state is captured in a local so each branch can use the smart-cast type, such as the
    // error for its message or the loaded state for the content.
    when (val uiState = reportState) {
        is ReportLoading -> {
            ZDDashboardCardLoading(fillAvailableDashboardHeight = fillAvailableDashboardHeight)
        }
        is ZDReportError -> {
            // Retry sends RetryCardAction to the same handler that performed the first load.
            ZDDashboardCardError(
                fillAvailableDashboardHeight = fillAvailableDashboardHeight,
                message = uiState,
                onRetry = { cardActionHandler(RetryCardAction) },
            )
        }
        is ReportIdle -> {
            ZDDashboardCardPlaceholder(
                fillAvailableDashboardHeight = fillAvailableDashboardHeight,
                emptyState = emptyState,
            )
        }
        is ReportLoaded -> {
            // The loaded content gets the same retry action as the error view, plus the drill
            // handler that filters actions by the drill-down flag.
            ZDReportContent(
                zdDashboardCardBodyModifier(fillAvailableDashboardHeight = fillAvailableDashboardHeight),
                uiState,
                { cardActionHandler(RetryCardAction) },
                cardDrillFilterHandler,
            )
        }
    }
}

/**
 * Blank names, for example "  ", fall back to the untitled string, as does any value kind with no
 * title rule.
 */
@Composable
private fun cardTitle(
    value: KeyedValue,
): String {
    val fallbackTitle = stringResource(R.string.zd_dashboard_card_untitled)
    return when (value) {
        is ReportValue -> value.report.name.takeIf { it.isNotBlank() } ?: fallbackTitle
        is PlaceholderValue -> value.spec.title.takeIf { it.isNotBlank() } ?: fallbackTitle
        else -> fallbackTitle
    }
}

@Composable
private fun ColumnScope.ZDDashboardCardLoading(
    fillAvailableDashboardHeight: Boolean,
) {
    // The loading box gets this description so screen readers announce loading instead of an
    // unlabeled spinner.
    val loadingDescription = stringResource(R.string.zd_dashboard_card_loading)
    Box(
        modifier = zdDashboardCardBodyModifier(fillAvailableDashboardHeight = fillAvailableDashboardHeight)
            .testTag("zd_dashboard_card_report_loading")
            .semantics { contentDescription = loadingDescription },
        contentAlignment = Alignment.Center,
    ) {
        ZDReportLoadingIndicator()
    }
}

@Composable
private fun ColumnScope.ZDDashboardCardError(
    fillAvailableDashboardHeight: Boolean,
    message: ZDReportError,
    onRetry: () -> Unit,
) {
    val colors = LocalAppColors.current
    Column(
        modifier = zdDashboardCardBodyModifier(fillAvailableDashboardHeight)
            .testTag("zd_dashboard_card_report_error"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // A blank error message is replaced by the generic card error string.
        Text(
            text = message.error.message.takeIf { it.isNotBlank() }
                ?: stringResource(R.string.zd_dashboard_card_error),
            style = CardBodyStyle,
            color = colors.textPrimary,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(8.dp))
        AppButton(
            text = stringResource(R.string.zd_dashboard_error_retry),
            onClick = onRetry,
            variant = ButtonVariant,
            size = SizeCategory.Small,
        )
    }
}

@Composable
private fun ColumnScope.ZDDashboardCardPlaceholder(
    fillAvailableDashboardHeight: Boolean,
    emptyState: String,
) {
    // An empty Spacer keeps the card's body height while no content exists, and it carries the
    // empty-state text as its accessibility description.
    val placeholderDescription = emptyState
    Spacer(
        modifier = zdDashboardCardBodyModifier(fillAvailableDashboardHeight = fillAvailableDashboardHeight)
            .semantics { contentDescription = placeholderDescription },
    )
}

/**
 * This needs the ColumnScope receiver because weight only exists inside a Column. With fill
 * enabled, weight(1f) gives the body whatever height remains after the title and the 16dp spacer,
 * for example the rest of a tall dashboard slot. Otherwise the body uses the fixed dimension
 * resource.
 */
@Composable
private fun ColumnScope.zdDashboardCardBodyModifier(
    fillAvailableDashboardHeight: Boolean,
): Modifier {
    val bodyHeight = dimensionResource(R.dimen.zd_dashboard_card_body_height)
    return Modifier.fillMaxWidth().then(
        if (fillAvailableDashboardHeight) {
            Modifier.weight(1f)
        } else {
            Modifier.height(bodyHeight)
        },
    )
}
