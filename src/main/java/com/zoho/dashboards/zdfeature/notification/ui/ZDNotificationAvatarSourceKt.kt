@file:JvmName("ZDNotificationAvatarSourceKt")

package com.zoho.dashboards.zdfeature.notification.ui

import unnamed.g87
import unnamed.w16

/**
 * The default is null, so readers must handle a missing avatar source.
 */
val LocalZDNotificationAvatarSource: w16<ZDNotificationAvatarSource?> = g87 { null }
