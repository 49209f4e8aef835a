package com.zoho.dashboards.zdapp.launcher

/**
 * Checks whether a user is signed in.
 */
interface ZDAuthCheckerProtocol {
    /**
     * This is a suspend function, so callers need a coroutine or another suspend function.
     */
    suspend fun isUserSignedIn(): Boolean
}
