/*
 * Turns click-action annotations recorded on notification text into clickable links.
 * withNotificationClickLinks finds each range tagged with an action id and reads the action data
 * annotated within that range. It passes both to parseNotificationClickTarget, which splits the
 * data with parseClickActionData and maps the known action ids to a Workspace or View target. A
 * range whose data is missing or malformed gets no link.
 */
package com.zoho.dashboards.zdfeature.notification.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles

sealed interface ZDNotificationClickTarget {

    data class Workspace(val workspaceId: Long) : ZDNotificationClickTarget

    data class View(val workspaceId: Long, val viewId: Long) : ZDNotificationClickTarget
}

/**
 * Parses '&'-joined "key=value" pairs. It returns null if any pair lacks '=', has a blank key, or
 * gives a known key a value that is not a positive Long, so an empty string returns null. For
 * example, "workspaceId=5&x=y" gives {workspaceId=5}, and a repeated key keeps its last value.
 */
private fun parseClickActionData(actionData: String): Map<String, Long>? {
    val values = LinkedHashMap<String, Long>()

    actionData.split('&').forEach { pair ->
        val keyValue = pair.split('=', limit = 2)
        if (keyValue.size != 2) return null
        val key = keyValue[0]
        if (key.isBlank()) return null
        // Keys other than the two known ids are skipped.
        if (key != "workspaceId" && key != "viewId") return@forEach
        val value = keyValue[1].toLongOrNull()?.takeIf { it > 0L } ?: return null
        values[key] = value
    }

    return values
}

internal fun parseNotificationClickTarget(
    actionId: String?,
    actionData: String?,
): ZDNotificationClickTarget? {
    if (actionId == null || actionData == null) return null
    val values = parseClickActionData(actionData) ?: return null

    // Opening a workspace needs only workspaceId, while opening a view needs both ids or the
    // result is null; an unknown action id also yields null.
    return when (actionId) {
        "notification.open.workspace" -> {
            values["workspaceId"]?.let(ZDNotificationClickTarget::Workspace)
        }

        "notification.open.view" -> {
            val workspaceId = values["workspaceId"] ?: return null
            val viewId = values["viewId"] ?: return null
            ZDNotificationClickTarget.View(
                workspaceId,
                viewId,
            )
        }

        else -> null
    }
}

/**
 * Returns the receiver unchanged when onClick is null. Otherwise each action-id range whose target
 * parses gets a clickable link styled with linkStyle, using the first data annotation found in
 * that range.
 */
internal fun AnnotatedString.withNotificationClickLinks(
    linkStyle: SpanStyle,
    onClick: ((ZDNotificationClickTarget) -> Unit)?,
): AnnotatedString {
    if (onClick == null) return this

    val builder = AnnotatedString.Builder(this)

    // Rehydrate click actions into clickable links using the recorded ranges.
    getStringAnnotations(
        tag = "notification_click_action_id",
        start = 0,
        end = text.length,
    ).forEach { actionRange ->
        val actionData = getStringAnnotations(
            tag = "notification_click_action_data",
            start = actionRange.start,
            end = actionRange.end,
        ).firstOrNull()?.item
        val target = parseNotificationClickTarget(
            actionId = actionRange.item,
            actionData = actionData,
        ) ?: return@forEach

        builder.addLink(
            clickable = LinkAnnotation.Clickable(
                tag = actionRange.item,
                styles = TextLinkStyles(style = linkStyle),
                linkInteractionListener = { onClick(target) },
            ),
            start = actionRange.start,
            end = actionRange.end,
        )
    }

    return builder.toAnnotatedString()
}
