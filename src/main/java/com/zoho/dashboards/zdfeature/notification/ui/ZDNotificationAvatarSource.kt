/*
 * Bundles request headers with a function that maps a Long id to a URL string.
 */
package com.zoho.dashboards.zdfeature.notification.ui

class ZDNotificationAvatarSource(
    val headers: Map<String, String>,
    val urlFor: (Long) -> String
)
