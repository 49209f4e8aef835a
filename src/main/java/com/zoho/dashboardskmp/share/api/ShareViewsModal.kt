/*
 * Holds a request to share or unshare views and renders it as JSON strings. Both getters rebuild
 * the JSON from the constructor values on each read, so repeated reads give the same output.
 * sendShareData carries the recipients, column limits, invite-mail settings and permissions.
 * removeShareData carries only the views and recipients.
 */
package com.zoho.dashboardskmp.share.api

import com.zoho.dashboardskmp.share.datamodals.AllowedViewColumnModel
import com.zoho.dashboardskmp.share.datamodals.ViewPermissions

import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.serializer

class ShareViewsModal(
    val viewIds: List<String> = listOf(),
    val emailIds: List<String> = listOf(),
    val groupIds: List<String> = listOf(),
    val permissions: ViewPermissions = ViewPermissions(),
    val vudColumns: List<AllowedViewColumnModel> = listOf(),
    val drillColumns: List<AllowedViewColumnModel> = listOf(),
    val inviteMail: Boolean = false,
    private val inviteMailCCMe: Boolean = false,
    val mailSubject: String = "",
    val mailMessage: String = ""
) {
    /**
     * Empty email, group and column lists are left out, but viewIds and the mail fields are always
     * written, even as an empty array or blank strings.
     */
    val sendShareData: String
        get() = buildJsonObject {
            put("viewIds", buildJsonArray { viewIds.forEach { add(it) } })
            if (emailIds.isNotEmpty()) put("emailIds", buildJsonArray { emailIds.forEach { add(it) } })
            if (groupIds.isNotEmpty()) put("groupIds", buildJsonArray { groupIds.forEach { add(it) } })
            if (vudColumns.isNotEmpty()) put("vudColumns", getTableColumnsJSON(vudColumns))
            if (drillColumns.isNotEmpty()) put("drillColumns", getTableColumnsJSON(drillColumns))
            put("inviteMail", inviteMail)
            put("inviteMailCCMe", inviteMailCCMe)
            put("mailSubject", mailSubject)
            put("mailMessage", mailMessage)
            // Permissions go through the serializer for ViewPermissions on the shared json
            // instance instead of being written key by key.
            put("permissions", json.encodeToJsonElement(json.serializersModule.serializer<ViewPermissions>(), permissions))
        }.toString()

    /**
     * Unlike sendShareData, this body has no permissions, columns or mail fields, and
     * removeAllViews is always false.
     */
    val removeShareData: String
        get() = buildJsonObject {
            put("viewIds", buildJsonArray { viewIds.forEach { add(it) } })
            put("removeAllViews", false)
            if (emailIds.isNotEmpty()) put("emailIds", buildJsonArray { emailIds.forEach { add(it) } })
            if (groupIds.isNotEmpty()) put("groupIds", buildJsonArray { groupIds.forEach { add(it) } })
        }.toString()
}
