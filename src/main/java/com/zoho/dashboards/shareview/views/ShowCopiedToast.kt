/*
 * Draws the localized "copied" message as a text label centered in the enclosing box. The text is
 * also center-aligned, and its style is the default one copied with a size of 14 sp and
 * BoxedIntValue.MEDIUM.
 */
package com.zoho.dashboards.shareview.views

import androidx.compose.runtime.Composable
import com.zoho.dashboards.R
import unnamed.BoxedIntValue
import unnamed.ColorSchemeDefaults
import androidx.compose.foundation.layout.BoxScope
import unnamed.MultiTypeAdapter
import unnamed.NoOpModifier
import androidx.compose.ui.text.style.TextAlign
import unnamed.TextLabel
import unnamed.TextUnits
import androidx.compose.ui.res.stringResource

/**
 * Shows the copied message centered in the enclosing scope.
 */
@Composable
private fun showCopiedToast(scope: BoxScope) {
    // It needs the caller's BoxScope, because align is what centers the label inside that box.
    TextLabel(
        text = stringResource(id = R.string.copied_toast_msg),
        modifier = scope.align(NoOpModifier.Default, MultiTypeAdapter.CENTER_F),
        textAlign = TextAlign.Center,
        style = ColorSchemeDefaults.DEFAULT
            .copyWith(TextUnits.sp(14), BoxedIntValue.MEDIUM)
    )
}
