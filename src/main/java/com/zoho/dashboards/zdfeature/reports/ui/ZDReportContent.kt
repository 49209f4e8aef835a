/*
 * Turns a report UI state into Compose content. ZDReportContent shows a loading spinner, an empty
 * placeholder or an error with a retry button, and hands prepared payloads to
 * ZDPreparedReportContent. That function sends each payload kind to a chart, table, pivot, widget
 * or error-text renderer. The empty and error views share ZDReportCaptionText and fall back to
 * string resources when their message is blank. Only the table and pivot renderers receive
 * onAction, and the spinner size depends on LocalReportIsPreviewMode.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.reports.R
import com.zoho.dashboards.zdfeature.reports.viewmodel.ZDReportViewState
import unnamed.CaptionTextStyle
import unnamed.ChartRequest
import unnamed.EmptyPayload
import unnamed.ErrorResponse
import unnamed.ReportIdle
import unnamed.LOCAL_COLORS
import unnamed.Pivot
import unnamed.PlaceholderTextStyle
import unnamed.ProgressIndicatorSize
import unnamed.ProgressIndicatorType
import unnamed.MapLike as ReportAction
import unnamed.ReportLoading
import unnamed.ReportPayload
import unnamed.ReportPrepared
import unnamed.ReportUiState
import unnamed.SpinnerSegmented
import unnamed.StyledText
import unnamed.Table2
import unnamed.UnknownPayload
import unnamed.Widget
import unnamed.ZDReportError
import unnamed.ZdButton
import unnamed.ZdButtonSize
import unnamed.ZDButtonStyle

/**
 * Whether reports are rendered in preview mode; previews use a smaller loading indicator.
 */
val LocalReportIsPreviewMode: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

/** The chart selection and tooltip state of the report being shown; the report screen provides its view model's. */
val LocalReportViewState: ProvidableCompositionLocal<ZDReportViewState> = staticCompositionLocalOf { ZDReportViewState() }

/**
 * Picks a renderer by payload type and passes the same modifier to each branch, so the caller's
 * size and padding apply to whichever view is shown.
 */
@Composable
fun ZDPreparedReportContent(
    preparedReport: ReportPayload,
    modifier: Modifier = Modifier,
    onAction: (ReportAction) -> Unit = {}
) {
    when (preparedReport) {
        is EmptyPayload -> {
            ZDReportEmptyState(modifier = modifier)
        }

        is UnknownPayload -> {
            // Unknown payloads render the same placeholder as empty ones instead of failing.
            ZDReportEmptyState(modifier = modifier)
        }

        is ChartRequest -> {
            ZDChartView(input = preparedReport.input, modifier = modifier)
        }

        is Table2 -> {
            val tableData = preparedReport.table
            // A null table falls back to the empty state, so ZDTableContent only ever receives
            // non-null table data.
            if (tableData == null) {
                ZDReportEmptyState(modifier = modifier)
            } else {
                ZDTableContent(
                    tableModal = tableData,
                    modifier = modifier,
                    onIntent = onAction
                )
            }
        }

        is Pivot -> {
            // A pivot counts as empty only when both checks hold. A null pivot with non-blank
            // labels still goes to ZDPivotContent, so that renderer must cope with a null pivot.
            if (preparedReport.pivot == null && preparedReport.meta.labels.isBlank()) {
                ZDReportEmptyState(modifier = modifier)
            } else {
                ZDPivotContent(
                    report = preparedReport,
                    modifier = modifier,
                    onIntent = onAction
                )
            }
        }

        is Widget -> {
            ZDWidgetContent(
                widgetInput = preparedReport.input,
                modifier = modifier
            )
        }

        is ErrorResponse -> {
            // Errors carried inside a prepared payload show text only, with no retry button,
            // unlike the ZDReportError state.
            ZDReportErrorText(message = preparedReport.message, modifier = modifier)
        }
    }
}

/**
 * Centered caption in the theme's secondary text color, shared by the empty, error and
 * payload-error views.
 */
@Composable
fun ZDReportCaptionText(text: String, modifier: Modifier = Modifier) {
    StyledText(
        text = text,
        style = CaptionTextStyle,
        color = LOCAL_COLORS.current.textSecondary,
        textAlign = TextAlign.Center,
        modifier = modifier
    )
}

/**
 * Renders a report state: loading, error, empty or prepared content.
 * @param state The report state to render.
 * @param onRetry Invoked from the retry button of the error state.
 * @param onAction Callback for actions raised by table and pivot content.
 */
@Composable
fun ZDReportContent(
    modifier: Modifier = Modifier,
    state: ReportUiState,
    onRetry: () -> Unit,
    onAction: (ReportAction) -> Unit = {}
) {
    // An idle state shows the same empty placeholder as an empty payload.
    when (state) {
        is ReportLoading -> {
            ZDReportLoadingIndicator(modifier = modifier)
        }

        is ReportIdle -> {
            ZDReportEmptyState(modifier = modifier)
        }

        is ZDReportError -> {
            // This is the only path that offers retry; onRetry is passed straight through to the
            // button.
            ZDReportErrorMessage(
                message = state.error.message,
                onRetry = onRetry,
                modifier = modifier
            )
        }

        is ReportPrepared -> {
            // onAction is forwarded so table and pivot interactions reach the caller.
            ZDPreparedReportContent(
                preparedReport = state.payload,
                modifier = modifier,
                onAction = onAction
            )
        }
    }
}

@Composable
fun ZDReportEmptyState(modifier: Modifier = Modifier, message: String? = null) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // A null or blank message uses the default placeholder; for example "  " is blank, so the
        // placeholder string is shown.
        val finalMessage = message.takeIf { it.isNullOrBlank().not() }
        ZDReportCaptionText(text = finalMessage ?: stringResource(R.string.zd_reports_empty_placeholder))
    }
}

@Composable
private fun ZDReportErrorMessage(message: String, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    // Stacks the caption above the retry button, both centered in the given modifier's bounds.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Blank text also falls back, so an empty error message still shows the generic error
        // string.
        val finalMessage =
            message.takeIf { it.isNullOrBlank().not() } ?: stringResource(R.string.zd_reports_error_generic)
        ZDReportCaptionText(text = finalMessage)
        Spacer(modifier = Modifier.height(8.dp))
        // The button takes no modifier, so it keeps its small size and is not stretched by the
        // caller's modifier.
        ZdButton(
            text = stringResource(R.string.zd_reports_retry),
            onClick = onRetry,
            variant = ZDButtonStyle.Primary,
            size = ZdButtonSize.Small
        )
    }
}

@Composable
private fun ZDReportErrorText(message: String, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Uses the same blank-message fallback as the error state with retry.
        val text = if (message.isNullOrBlank()) stringResource(R.string.zd_reports_error_generic) else message
        ZDReportCaptionText(text = text)
    }
}

@Composable
fun ZDReportLoadingIndicator(modifier: Modifier = Modifier) {
    // Reads a static composition local that defaults to false, so callers outside a preview
    // provider get the large spinner.
    val isPreviewMode = LocalReportIsPreviewMode.current
    val loadingMessage = stringResource(R.string.zd_reports_loading)
    // Attaches the loading string as the content description, because the spinner itself has no
    // text for accessibility services to announce.
    val finalModifier = modifier.semantics {
        contentDescription = loadingMessage
    }

    Box(modifier = finalModifier, contentAlignment = Alignment.Center) {
        SpinnerSegmented(
            type = ProgressIndicatorType.Segmented,
            size = if (isPreviewMode) ProgressIndicatorSize.Small else ProgressIndicatorSize.Large
        )
    }
}

/**
 * Shows the given type string centered in placeholder style, using the theme's secondary text
 * color.
 */
@Composable
private fun ZDReportTypePlaceholder(type: String, modifier: Modifier = Modifier) {
    val colors = LOCAL_COLORS.current
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        StyledText(
            text = type,
            style = PlaceholderTextStyle,
            color = colors.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}
