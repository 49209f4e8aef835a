/*
 * Fetches the Firebase Cloud Messaging token by wrapping the callback-based getToken task in a
 * cancellable suspending call, so callers can simply await it; device unregistration does nothing
 * for this provider.
 */
package com.zoho.dashboards.zdapp.push

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import timber.log.Timber

/**
 * FCM (Firebase Cloud Messaging) push provider.
 */
class ZDFcmProvider : ZDPushProvider {

    private companion object {
        const val PROVIDER_ID = "FCM"
        const val LOG_TAG = "ZDFcmProvider"
    }

    override val providerId = PROVIDER_ID

    override suspend fun token(): String? = suspendCancellableCoroutine { cont ->
        FirebaseMessaging.getInstance()
            .getToken()
            .addOnCompleteListener { task ->
                if (!cont.isActive) return@addOnCompleteListener
                if (!task.isSuccessful) {
                    val msg = "FCM token fetch failed: ${task.exception?.message}"
                    Timber.tag(LOG_TAG)
                    Timber.w(msg)
                    // A failed fetch resumes with an empty string rather than null or an
                    // exception, so callers must treat a blank token as absent.
                    cont.resume("")
                    return@addOnCompleteListener
                }
                cont.resume(task.result ?: "")
            }
    }

    override suspend fun unregisterDevice() { /* no-op for FCM */ }
}
