package com.zoho.dashboards.zdapp.settings.data

import unnamed.InteractionFlow

/**
 * The push-notification preference as the settings repository sees it: a flow of the user's
 * "Send push notifications" value and a suspend setter that saves it.
 */
class ZDPushNotificationsPreference(
    val flow: InteractionFlow,
    val save: suspend (Boolean) -> Unit
)
