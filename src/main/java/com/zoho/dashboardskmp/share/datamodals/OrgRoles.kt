/*
 * Fixed set of organization roles, each paired with a display string in value.
 */
package com.zoho.dashboardskmp.share.datamodals

enum class OrgRoles(val value: String) {

    ACCOUNTADMIN("Account Admin"),

    ORGADMIN("Organization Admin"),

    USER("User")
}
