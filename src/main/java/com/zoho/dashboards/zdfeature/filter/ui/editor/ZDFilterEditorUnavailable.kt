/*
 * Renders a fixed localized message, centered in a full-width box with 16 dp padding and a test
 * tag that UI tests can find.
 */
package com.zoho.dashboards.zdfeature.filter.ui.editor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.zoho.dashboards.zdfeature.filter.R
import unnamed.LocalColors
import unnamed.ReadabilityTokens
import unnamed.StyledText

/**
 * The caller's modifier comes first, so full width, padding and the test tag are added after
 * anything the caller sets.
 */
@Composable
@Suppress("FunctionNaming")
fun ZDFilterEditorUnavailable(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .testTag("zd_filter_editor_unavailable"),
        contentAlignment = Alignment.Center,
    ) {
        // The color comes from LocalColors.current, so it follows whatever colors the surrounding
        // composition provides.
        StyledText(
            text = stringResource(R.string.zd_filter_editor_unavailable),
            style = ReadabilityTokens.Body.Regular.medium,
            color = LocalColors.current.textSecondary,
        )
    }
}
