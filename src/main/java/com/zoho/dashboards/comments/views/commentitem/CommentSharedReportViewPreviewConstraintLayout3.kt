/*
 * Serves as a semantics block: invoking it passes the SemanticsPropertyReceiver to
 * PFlowRunner.doFlows with null as the second argument, and does nothing else.
 */
package com.zoho.dashboards.comments.views.commentitem

import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import unnamed.PFlowRunner

class CommentSharedReportViewPreviewConstraintLayout3(
    private val measurer: DesignInfoProvider
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        PFlowRunner.doFlows(scope, null)
    }
}
