/*
 * Declares a serializable sealed interface for notification metadata.
 */
package com.zoho.zdcore.notification

import kotlinx.serialization.Serializable

/**
 * Because it is sealed, kotlinx serialization can resolve subtypes polymorphically.
 */
@Serializable
sealed interface NotificationMeta
