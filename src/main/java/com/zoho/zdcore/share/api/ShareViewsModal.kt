/*
 * Holds the views, recipients, column limits and permissions of a share request and turns them
 * into JSON strings for sharing or removing access. getSendShareData serves both a first share and
 * an update. An update drops viewIds and the invite-mail fields. getRemoveShareData lists the
 * views and recipients to remove. All properties are read-only, so each call rebuilds the same
 * string from the same values.
 */
package com.zoho.zdcore.share.api

import com.zoho.zdcore.share.datamodals.AllowedViewColumnModel
import com.zoho.zdcore.share.datamodals.ViewPermissions
import com.zoho.zdcore.zdcommon.getJson
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put

internal class ShareViewsModal(
    val viewIds: List<String> = emptyList(),
    val emailIds: List<String> = emptyList(),
    val groupIds: List<String> = emptyList(),
    val permissions: ViewPermissions = ViewPermissions(),
    val vudColumns: List<AllowedViewColumnModel> = emptyList(),
    val drillColumns: List<AllowedViewColumnModel> = emptyList(),
    val inviteMail: Boolean = false,
    private val inviteMailCCMe: Boolean = false,
    val mailSubject: String = "",
    val mailMessage: String = ""
) {
    /**
     * With isUpdate false, the body holds viewIds, any recipients and columns, the mail settings
     * and the permissions.
     */
    fun getSendShareData(isUpdate: Boolean = false): String {
        return buildJsonObject {
            // The viewIds array is written even when empty, but only when isUpdate is false.
            if (!isUpdate) {
                put("viewIds", buildJsonArray {
                    viewIds.forEach { viewId ->
                        add(viewId)
                    }
                })
            }

            // Empty recipient lists are left out, so a body with neither emails nor groups has no
            // recipient key at all.
            if (emailIds.isNotEmpty()) {
                put("emailIds", buildJsonArray {
                    emailIds.forEach { emailId -> add(emailId) }
                })
            }

            if (groupIds.isNotEmpty()) {
                put("groupIds", buildJsonArray { groupIds.forEach { groupId -> add(groupId) } })
            }

            if (vudColumns.isNotEmpty()) {
                put("vudColumns", getTableColumnsJSON(vudColumns))
            }

            if (drillColumns.isNotEmpty()) {
                put("drillColumns", getTableColumnsJSON(drillColumns))
            }

            // The mail fields go only with a first share, and are sent even when inviteMail is
            // false.
            if (!isUpdate) {
                put("inviteMail", inviteMail)
                put("inviteMailCCMe", inviteMailCCMe)
                put("mailSubject", mailSubject)
                put("mailMessage", mailMessage)
            }

            // Permissions are encoded through the shared getJson() serializer, so their keys
            // follow ViewPermissions' serialization rather than hand-written names.
            put("permissions", getJson().encodeToJsonElement(permissions))
        }.toString()
    }

    fun getRemoveShareData(): String {
        return buildJsonObject {
            put("viewIds", buildJsonArray {
                viewIds.forEach { viewId ->
                    add(viewId)
                }
            })
            // removeAllViews is always false here, and the viewIds array is always written, even
            // when empty.
            put("removeAllViews", false)
            if (emailIds.isNotEmpty()) {
                put("emailIds", buildJsonArray {
                    emailIds.forEach { emailId -> add(emailId) }
                })
            }

            if (groupIds.isNotEmpty()) {
                put("groupIds", buildJsonArray { groupIds.forEach { groupId -> add(groupId) } })
            }
        }.toString()
    }
}
