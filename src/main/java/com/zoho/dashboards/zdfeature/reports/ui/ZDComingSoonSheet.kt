/*
 * Shows a modal bottom sheet telling the user a report is not available yet. The sheet has the
 * report title in a top bar, a close button and a centred body text. Swiping the sheet away or
 * tapping outside it calls the same onClose as the close button. The caller therefore owns
 * visibility and must stop composing this sheet in that callback. Test tags mark the sheet and its
 * button for UI tests.
 */
package com.zoho.dashboards.zdfeature.reports.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.reports.R
import unnamed.ZDIconButton as ActionButton
import unnamed.IconButtonSize as ActionButtonSize
import unnamed.BodyTextStyle
import unnamed.CloseBoldIcon as CloseIcon
import unnamed.LocalColors
import androidx.compose.material3.Text
import unnamed.topAppBar as TopAppBar
import unnamed.ZDTopAppBarDefaults as TopBarDefaults

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZDComingSoonSheet(
    reportTitle: String,
    onClose: () -> Unit
) {
    // Skipping the partially expanded state makes the sheet open straight to full expansion rather
    // than stopping at half height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val colors = LocalColors.current

    ModalBottomSheet(
        onDismissRequest = onClose,
        modifier = Modifier.testTag(ZDComingSoonSheetTestTags.SHEET),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 32.dp, topEnd = 32.dp),
        containerColor = colors.background,
        dragHandle = null,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.background)
                .heightIn(min = 80.dp)
        ) {
            ComingSoonHeader(reportTitle, onClose)

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                text = stringResource(R.string.zd_reports_coming_soon_body),
                style = BodyTextStyle,
                color = colors.textPrimary,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Header row that shows the report title and the close action, reusing the sheet's onClose.
 */
@Composable
private fun ComingSoonHeader(
    reportTitle: String,
    onClose: () -> Unit
) {
    val colors = LocalColors.current
    // The localized label becomes the button's content description, so screen readers announce the
    // close action.
    val closeLabel = stringResource(R.string.zd_reports_coming_soon_close)

    TopAppBar(
        title = reportTitle,
        actions = {
            ActionButton(
                modifier = Modifier.size(TopBarDefaults.iconButtonSize),
                onClick = onClose,
                icon = CloseIcon,
                testTag = ZDComingSoonSheetTestTags.CLOSE,
                size = ActionButtonSize.Medium,
                tint = colors.iconColor,
                contentDescription = closeLabel
            )
        },
        colors = TopBarDefaults.colors(
            containerColor = colors.background
        ),
        windowInsets = WindowInsets(0, 0, 0, 0)
    )
}
