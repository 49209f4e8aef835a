/*
 * Turns every tap inside the pointer area it is attached to into a focus request on the given
 * FocusRequester, so tapping anywhere among the chips focuses the search text field.
 */
package com.zoho.dashboards.shareview.views.sharescreen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ShareSearchFieldFocusHandler(
    private val focusRequester: FocusRequester
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = {
            focusRequester.requestFocus()
        })
    }
}
