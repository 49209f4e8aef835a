package com.zoho.dashboards.home.views

import com.zoho.zdcommon.dataModal.ZDUserData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.SsoCallback
import unnamed.SsoError
import unnamed.SsoService

/**
 * The token the switch-account rows load their pictures with: the current user's token, as the
 * SSOKit contract's getTokenWithUserData gives it; null when it cannot be had.
 */
suspend fun SsoService.getTokenWithUserData(userData: ZDUserData?): String? = suspendCoroutine { continuation ->
    getOAuthToken(object : SsoCallback<String> {
        override fun onSuccess(data: String) = continuation.resume(data)
        override fun onError(error: SsoError) = continuation.resume(null)
    })
}
