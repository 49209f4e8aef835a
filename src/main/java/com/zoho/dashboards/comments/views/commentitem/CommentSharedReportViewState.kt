/*
 * Wraps a shared report's info for a comment; its URL, view type and deleted flag are recomputed
 * on each read.
 */
package com.zoho.dashboards.comments.views.commentitem

import com.zoho.dashboards.app.ZDAppSetup
import com.zoho.dashboards.common.AppProperties
import com.zoho.zdcore.comment.datamodals.CommentItemInfo.SendState as CommentSendState
import com.zoho.zdcore.comment.datamodals.CommentSharedViewInfo

class CommentSharedReportViewState(
    val viewName: String,
    val commentSharedViewInfo: CommentSharedViewInfo,
    val sendState: CommentSendState,
) {
    /**
     * Appends open-view/ and the report id to the domain URL, so report id 42 yields domainURL +
     * open-view/42, and then the auth provider transforms the result.
     */
    val URL: String
        get() = AppProperties.domainURL.plus("open-view/${commentSharedViewInfo.reportId}")
            .run {
                ZDAppSetup.getKMPService().authProvider.transformURL(this)
            }

    val viewType: String
        get() = commentSharedViewInfo.viewType

    /**
     * An empty view type marks the shared view as deleted.
     */
    val isViewDeleted: Boolean
        get() = viewType.isEmpty()
}
