/*
 * Holds seven Boolean flags that can be serialized, all true by default and each changeable on its
 * own.
 */
package com.zoho.dashboardskmp.notification

import kotlinx.serialization.Serializable

/**
 * A field missing from decoded input keeps its true initializer.
 */
@Serializable
class NotificationPreferences {
    var SCHEDULESUCCESS: Boolean = true
    var GROUPS: Boolean = true
    var ACCOUNTACTIONS: Boolean = true
    var SCHEDULEFAIL: Boolean = true
    var SHARE: Boolean = true
    var DISCUSSIONS: Boolean = true
    var INTEGRATIONACTIONS: Boolean = true
}
