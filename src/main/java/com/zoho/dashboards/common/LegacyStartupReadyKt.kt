@file:JvmName("LegacyStartupReadyKt")

package com.zoho.dashboards.common

import android.os.Bundle

/**
 * Strips the `android:support:fragments` entry from [savedState] (and from its saved-state
 * registry bundle) while the startup delegate is not yet initialized.
 */
internal fun frameworkRestoreState(
    savedState: Bundle?,
    delegateInitialized: Boolean,
): Bundle? {
    // Once the delegate is initialized, or when there is no state, the state is returned
    // unchanged.
    if (delegateInitialized || savedState == null) {
        return savedState
    }

    return Bundle(savedState).apply {
        val savedStateRegistryState = savedState.getBundle(LEGACY_SAVED_STATE_REGISTRY_KEY)
        // Bundle(savedState) is a shallow copy, so the nested registry bundle is copied before
        // removal to leave the caller's bundle untouched.
        if (savedStateRegistryState != null) {
            putBundle(
                LEGACY_SAVED_STATE_REGISTRY_KEY,
                Bundle(savedStateRegistryState).apply {
                    remove(LEGACY_FRAGMENTS_STATE_KEY)
                },
            )
        }
        remove(LEGACY_FRAGMENTS_STATE_KEY)
    }
}

private const val LEGACY_SAVED_STATE_REGISTRY_KEY =
    "androidx.lifecycle.BundlableSavedStateRegistry.key"
private const val LEGACY_FRAGMENTS_STATE_KEY = "android:support:fragments"
