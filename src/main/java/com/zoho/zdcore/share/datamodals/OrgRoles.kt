/*
 * Organization roles, each paired with a display label held in value.
 */
package com.zoho.zdcore.share.datamodals

enum class OrgRoles constructor(val value: String) {
    ACCOUNTADMIN("Account Admin"),
    ORGADMIN("Organization Admin"),
    USER("User")
}
