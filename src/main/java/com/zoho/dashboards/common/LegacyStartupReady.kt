/*
 * Exposes one suspending wait that returns once an implementer considers startup ready.
 */
package com.zoho.dashboards.common

interface LegacyStartupReady {
    suspend fun awaitStartupReady()
}
