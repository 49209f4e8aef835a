package com.zoho.dashboards.zdapp.push

/**
 * Transport seam between the app and a push delivery service.
 */
public interface ZDPushProvider {
    /** Transport identifier, e.g. `"PUSHY"`. */
    public val providerId: String

    /** Device token obtained from the push provider. */
    public suspend fun token(): String?

    /** Tell the push provider to forget this installation. */
    public suspend fun unregisterDevice()
}
