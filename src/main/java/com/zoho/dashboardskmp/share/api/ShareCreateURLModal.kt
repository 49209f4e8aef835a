/*
 * Builds the JSON body for creating or updating a shared URL from mutable settings on this object.
 * Callers set the public level, key regeneration, permissions, column lists, password and expiry,
 * then call prepareURLData, whose flags pick one of four branches. A regenerate request sends only
 * that flag. Every other branch adds its own fields, then the non-empty column lists and the
 * permissions object. Password and expiry use "-1" to mean unset, so they are left out on create
 * and turned into removal flags on update.
 */
package com.zoho.dashboardskmp.share.api

import com.zoho.dashboardskmp.share.datamodals.AllowedViewColumnModel
import com.zoho.dashboardskmp.share.datamodals.ViewPermissions

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ShareCreateURLModal {
    var publicLevel: Int = 0
    var regenerateKey: Boolean = false
    var viewPermissions = ViewPermissions.getDefaultPermissions(null, true)
    var vudColumns: List<AllowedViewColumnModel> = emptyList()
    var drillColumns: List<AllowedViewColumnModel> = emptyList()
    var password: String = "-1" // "-1" - not set
    var expiryDate: String = "-1" // "-1" - not set

    /**
     * Example: isPrivate true, isUpdate false, password "abc", expiryDate "-1" gives domainName,
     * password and permissions, with no expiry key.
     */
    fun prepareURLData(domainName: String, isPrivate: Boolean, isUpdate: Boolean): JsonObject {
        return buildJsonObject {
            // Regeneration takes priority, so the body then holds only regenerateKey, with no
            // columns or permissions.
            if (isPrivate && regenerateKey) {
                put("regenerateKey", regenerateKey)
            } else {
                if (isPrivate && isUpdate) {
                    // On update, an unset value removes the existing one
                    if (expiryDate != "-1") put("expiryDate", expiryDate) else put("removeExpiryDate", true)
                    if (password != "-1") put("password", password) else put("removePassword", true)
                } else {
                    if (isPrivate) {
                        put("domainName", domainName)
                        // An empty string is skipped here just like "-1", while the update branch
                        // above would send an empty value as-is.
                        if (expiryDate.isNotEmpty() && expiryDate != "-1") put("expiryDate", expiryDate)
                        if (password.isNotEmpty() && password != "-1") put("password", password)
                    } else {
                        put("domainName", domainName)
                        put("publicPermLevel", publicLevel)
                    }
                }
                if (vudColumns.isNotEmpty()) put("vudColumns", getTableColumnsJSON(vudColumns))
                if (drillColumns.isNotEmpty()) put("drillColumns", getTableColumnsJSON(drillColumns))
                // Permissions are written on every path except regeneration, even when all flags
                // keep their defaults.
                put("permissions", buildJsonObject {
                    put("read", viewPermissions.read)
                    put("export", viewPermissions.export)
                    put("vud", viewPermissions.vud)
                    put("drillDown", viewPermissions.drillDown)
                    put("insight", viewPermissions.insight)
                })
            }
        }
    }
}
