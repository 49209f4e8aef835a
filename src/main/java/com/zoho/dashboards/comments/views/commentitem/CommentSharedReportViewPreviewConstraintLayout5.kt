package com.zoho.dashboards.comments.views.commentitem

import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as ConstraintScope
import unnamed.PFlowRunner

class CommentSharedReportViewPreviewConstraintLayout5(
    private val measurer: DesignInfoProvider
) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        PFlowRunner.doFlows(scope, null)
    }
}
