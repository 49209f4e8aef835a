package com.zoho.dashboards.zdapp.push

import kotlinx.coroutines.CoroutineScope

/** Runtime wiring for push: token store, registrar, decryptor, presenter, scope and current user id. */
class ZDPushRuntime(
    val store: ZDPushTokenStore,
    val registrar: ZDPushRegistrar,
    val decryptor: ZDPushPayloadDecryptor,
    val presenter: ZDPushNotificationPresenter,
    val scope: CoroutineScope,
    val currentZuid: () -> String?,
)
