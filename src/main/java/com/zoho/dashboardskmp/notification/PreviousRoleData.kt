package com.zoho.dashboardskmp.notification

/*
Previous role details of a user.
previousRole -> Numeric code of the previous role;
wsId -> Workspace id;
roleType -> Previous role derived from previousRole;
 */
@kotlinx.serialization.Serializable
class PreviousRoleData: NotificationMeta {
    /**
     * Defaults to 0, which matches no code and yields None; only 1, 2 and 3 name a role.
     */
    var previousRole = 0

    var wsId = ""

    var roleType: PreviousRole = when(previousRole) {
        1 -> PreviousRole.Organization_Admin
        2 -> PreviousRole.User
        3 -> PreviousRole.Viewer
        else -> PreviousRole.None
    }
}
