/*
 * Defines the string keys that tag annotated ranges of notification text for web URLs, links and
 * click actions.
 */
package com.zoho.dashboards.zdfeature.notification.ui

// Annotation tags attached to notification text.
internal object NotificationAnnotationTag {
    const val WebUrl = "notification_web_url"
    const val Link = "notification_link"
    const val ClickActionId = "notification_click_action_id"
    const val ClickActionData = "notification_click_action_data"
}
