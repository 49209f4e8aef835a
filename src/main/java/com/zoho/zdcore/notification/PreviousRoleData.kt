/*
 * Holds a previous role code and a workspace id. roleType maps codes 1–3 to a PreviousRole and any
 * other code to None, once at construction, and is not recomputed when previousRole later changes.
 */
package com.zoho.zdcore.notification

import kotlinx.serialization.Serializable

@Serializable
class PreviousRoleData : NotificationMeta {
    var previousRole: Int = 0
    var wsId: String = ""
    var roleType: PreviousRole = when (previousRole) {
        1 -> PreviousRole.Organization_Admin
        2 -> PreviousRole.User
        3 -> PreviousRole.Viewer
        else -> PreviousRole.None
    }
}
