package com.zoho.dashboards.zdapp.di

import android.content.Context
import com.zoho.dashboards.zdapp.auth.ZDOnPremiseUserInfoSynchronizer
import java.util.WeakHashMap

/**
 * One synchronizer instance per host. Weak keys let a host be collected together with its synchronizer.
 */
private val onPremiseUserInfoSynchronizers =
    WeakHashMap<ZDAppHost, ZDOnPremiseUserInfoSynchronizer>()

/**
 * The lock makes sure concurrent first calls for one host create only one synchronizer. It throws
 * IllegalStateException if the host is not a Context.
 */
internal fun ZDAppHost.cachedOnPremiseUserInfoSynchronizer():
    ZDOnPremiseUserInfoSynchronizer = synchronized(onPremiseUserInfoSynchronizers) {
    // A cached instance is returned as is. A new one is built only when the map has no entry for
    // this host.
    onPremiseUserInfoSynchronizers[this]
        ?: checkNotNull(this as? Context) { "ZDAppHost must be implemented by an Android Context" }
            .let { context ->
            ZDOnPremiseUserInfoSynchronizer(
                onPremiseSession = onPremiseSession,
                ssoKitProvider = ssoKitProvider,
                context = context.applicationContext,
            )
        }.also { synchronizer ->
            onPremiseUserInfoSynchronizers[this] = synchronizer
        }
}

/**
 * Returns the application context as ZDAppHost; throws if the application does not implement it.
 */
fun Context.requireZDApp(): ZDAppHost = applicationContext as? ZDAppHost
    ?: error("Application must implement ZDAppHost")
