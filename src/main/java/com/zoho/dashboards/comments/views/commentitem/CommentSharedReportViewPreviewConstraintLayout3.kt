package com.zoho.dashboards.comments.views.commentitem

import unnamed.ConstraintMeasurer
import unnamed.ConstraintScope
import unnamed.PFlowRunner

class CommentSharedReportViewPreviewConstraintLayout3(
    private val measurer: ConstraintMeasurer
) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        PFlowRunner.doFlows(scope, null)
    }
}
