/*
 * Tag strings that let tests find the feedback sheet and its comments field.
 */
package com.zoho.dashboards.zdfeature.askzia

object ZDAskZiaFeedbackTestTags {
    const val Sheet: String = "zd_ask_zia_feedback_sheet"
    const val CommentsField: String = "zd_ask_zia_feedback_comments_field"
}
