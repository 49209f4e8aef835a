/*
 * Wraps composable content: when invoked, it either skips its group, if the caller's flags and the
 * composer allow that, or calls the wrapped content with flags taken from changedInlined.
 */
package com.zoho.dashboards.comments.views.commentitem

import unnamed.LayoutScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as RecomposeContextImpl

class CommentSharedReportViewPreviewConstraintLayout6(
    private val scope: LayoutScope,
    private val changed: Int,
    private val content: Function2<Composer, Int, Unit>,
    private val changedInlined: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Skip the content when its inputs are unchanged and the composer allows skipping
        if (((changedFlags and 0xb) xor 2) == 0) {
            val composerImpl = composer as RecomposeContextImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // The content's flags come from changedInlined alone, shifted right by 18 and masked with
        // 0xe; changedFlags only decides skipping.
        content.invoke(composer, (changedInlined shr 18) and 0xe)
    }
}
