/*
 * Maps numeric role ids to user roles and answers role-based questions about workspace deletion
 * and My Reports folder visibility.
 */
package com.zoho.zdcore.common

enum class ZADUserRoles(val userRoleId: Int?) {
    AccountAdmin(0),
    OrgAdmin(1),
    User(2),
    Viewer(3),
    WorkspaceAdmin(4),
    /**
     * CustomRole carries a null id and is what getUserRole returns for any id outside 0 to 4.
     */
    CustomRole(null);

    companion object {
        fun getUserRole(roleId: Int): ZADUserRoles {
            return when (roleId) {
                0 -> AccountAdmin
                1 -> OrgAdmin
                2 -> User
                3 -> Viewer
                4 -> WorkspaceAdmin
                else -> CustomRole
            }
        }
    }

    /**
     * Only AccountAdmin and OrgAdmin return true here.
     */
    fun isUserHaveWorkspaceDeletePermission() = (this == AccountAdmin || this == OrgAdmin)
    fun showMyReportsFolderForThisRole() = (this == User || this == Viewer)

}
