/*
 * Exposes an optional ZDNotificationAvatarSource through composition; a read gets null unless an
 * enclosing provider supplies a value.
 */
@file:JvmName("ZDNotificationAvatarSourceKt")

package com.zoho.dashboards.zdfeature.notification.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalZDNotificationAvatarSource: ProvidableCompositionLocal<ZDNotificationAvatarSource?> = compositionLocalOf { null }
