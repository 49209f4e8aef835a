package com.zoho.dashboards.zdapp.settings.data
import kotlinx.coroutines.flow.Flow


/**
 * The push-notification preference as the settings repository sees it: a flow of the user's
 * "Send push notifications" value and a suspend setter that saves it.
 */
class ZDPushNotificationsPreference(
    val flow: Flow<Boolean>,
    val save: suspend (Boolean) -> Unit
)
