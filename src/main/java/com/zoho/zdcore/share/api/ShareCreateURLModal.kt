/*
 * Builds the JSON body for creating or updating a view's share URL from mutable fields that the
 * caller sets before calling prepareURLData. The isPrivate, regenerateKey and isUpdate flags pick
 * one of four shapes: key regeneration, private update, private create, or public link.
 */
package com.zoho.zdcore.share.api

import com.zoho.zdcore.share.datamodals.AllowedViewColumnModel
import com.zoho.zdcore.share.datamodals.ViewPermissions
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class ShareCreateURLModal {
    var publicLevel = 0
    var regenerateKey = false
    var viewPermissions = ViewPermissions.getDefaultPermissions(isForURL = true)
    var vudColumns = emptyList<AllowedViewColumnModel>()
    var drillColumns = emptyList<AllowedViewColumnModel>()

    // "-1" marks a password or expiry date that is not set
    var password = "-1"
    var expiryDate = "-1"

    fun prepareURLData(domainName: String, isPrivate: Boolean, isUpdate: Boolean): JsonObject {
        return buildJsonObject {
            // On a private link with regenerateKey set, the body holds only regenerateKey, and the
            // domain, columns and permissions are left out.
            if (isPrivate && regenerateKey) {
                put("regenerateKey", true)
            } else {
                // On a private update, expiry and password are each sent either as a value or as a
                // remove flag. For example, a password of "-1" yields removePassword true and
                // clears the stored one.
                if (isPrivate && isUpdate) {
                    if (expiryDate != "-1") {
                        put("expiryDate", expiryDate)
                    } else {
                        put("removeExpiryDate", true)
                    }
                    if (password != "-1") {
                        put("password", password)
                    } else {
                        put("removePassword", true)
                    }
                } else if (isPrivate) {
                    put("domainName", domainName)
                    // On create, an empty string is skipped just like "-1", so no key is written.
                    if (expiryDate.isNotEmpty() && expiryDate != "-1") put("expiryDate", expiryDate)
                    if (password.isNotEmpty() && password != "-1") put("password", password)
                } else {
                    put("domainName", domainName)
                    // Only public links carry publicPermLevel, so publicLevel is ignored for
                    // private links.
                    put("publicPermLevel", publicLevel)
                }
                if (vudColumns.isNotEmpty()) {
                    put("vudColumns", getTableColumnsJSON(vudColumns))
                }
                if (drillColumns.isNotEmpty()) {
                    put("drillColumns", getTableColumnsJSON(drillColumns))
                }
                // Every case except key regeneration sends these five permission flags.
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
