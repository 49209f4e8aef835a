/*
 * Compose UI for the exported-PDF screen. PdfPreview draws a top bar with navigation and, once
 * loading has finished and the file is supported, an export button. Below the bar it shows one
 * body, chosen in priority order: the loading animation, an error dialog, the unsupported-file
 * placeholder, nothing while there is no Uri, or the PDF viewer. The navigation button and both
 * dialog buttons call the same onNavigate callback.
 */
package com.zoho.dashboards.export

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zoho.dashboards.R
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.zoho.dashboards.comments.views.commentitem.UnsupportedFilePreview
import com.zoho.dashboards.comments.views.commentitem.PdfViewer
import com.zoho.dashboards.common.AppProperties
import com.zoho.dashboards.ui.theme.getCommentChatBackgroundColor
import com.zoho.dashboards.common.ZDShareAlertDialog
import com.zoho.dashboards.components.ZDAppBarButton
import com.zoho.dashboards.components.ZDAppBarButtonData
import com.zoho.dashboards.shareview.AlertViewData
import unnamed.ZDTopBar

/**
 * The content description is null, so accessibility services treat the icon as decorative.
 */
internal val warningIcon: @Composable () -> Unit = {
    Image(
        painterResource(R.drawable.warning),
        contentDescription = null
    )
}

@Composable
fun DashboardLoading(modifier: Modifier) {
    val context = LocalContext.current
    // rememberDrawablePainter runs the drawable's animation when the drawable is animatable.
    val drawable = context.getDrawable(R.drawable.report_loading_animation)
    val painter = rememberDrawablePainter(drawable)
    Image(
        painter = painter,
        contentDescription = "loading view",
        modifier = modifier
    )
}

/**
 * PDF preview UI layer
 *
 * RESPONSIBILITY:
 * - Display PDF preview
 * - Send navigation intents
 * - Send export intent
 */
@Composable
fun PdfPreview(
    uri: Uri?,
    title: String,
    isLoading: Boolean,
    hasError: Boolean,
    isUnsupported: Boolean,
    onNavigate: () -> Unit,
    onExport: () -> Unit
) {
    Column {
        ZDTopBar(
            title = title,
            onNavigationClick = { onNavigate.invoke() },
            actions = {
                if (!isLoading && !isUnsupported) ZDAppBarButton(data =
                    ZDAppBarButtonData(
                        ZDAppBarButtonData.Type.Image,
                        icon = if (AppProperties.isNightMode())
                            R.drawable.export_w
                        else
                            R.drawable.export_b,
                        description = "Export",
                        onClick = { onExport.invoke() },
                    )
                )
            }
        )

        // The order matters: loading is checked first, so no error dialog or viewer shows until
        // loading ends, and an error outranks the unsupported placeholder.
        when {
            isLoading -> DashboardLoading(Modifier.fillMaxSize().wrapContentSize(Alignment.Center))

            // The dialog shows the record-limit message for any error passed in, and both confirm
            // and dismiss leave the screen.
            hasError -> ZDShareAlertDialog(AlertViewData(
                title = stringResource(R.string.export_pdf_failed_title),
                message = stringResource(R.string.export_pdf_record_limit_exceeded_message),
                confirmText = stringResource(R.string.export_pdf_error_ok),
                dismissText = "",
                onConfirmClick = { onNavigate.invoke() },
                onDismissClick = { onNavigate.invoke() }
            ))

            isUnsupported -> UnsupportedFilePreview(
                modifier = Modifier.fillMaxSize().background(getCommentChatBackgroundColor())
            )

            // When loading has ended without an error or unsupported file and there is still no
            // Uri, the body stays empty.
            uri == null -> {}

            else -> PdfViewer(
                uri = uri
            )
        }
    }
}
