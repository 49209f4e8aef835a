/*
 * Builds the JSON body of a share request; toJsonBody writes the permission set in every case.
 * With forV2 set, the view ids and the four invitation-mail fields are left out. For example, one
 * email id, no groups and no columns with forV2 true gives just
 * {"emailIds":[...],"permissions":{...}}.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Request body for sharing views. [toJsonBody] writes only the lists that are not empty. Without a permission set the
 * request grants every permission (SharePermissionSet(32767, false)).
 */
data class ShareSubmitRequest(
    val viewIds: List<Long>,
    val emailIds: List<String>,
    val groupIds: List<String> = emptyList(),
    val permissions: SharePermissionSet = SharePermissionSet(32767, false),
    val vudColumns: List<AllowedViewColumn> = emptyList(),
    val drillColumns: List<AllowedViewColumn> = emptyList(),
    val selectedColumns: List<AllowedViewColumn> = emptyList(),
    val inviteMail: Boolean = false,
    val inviteMailCcMe: Boolean = false,
    val mailSubject: String = "",
    val mailMessage: String = "",
) {
    fun toJsonBody(forV2: Boolean): String = buildJsonObject {
        if (!forV2) {
            // The ids are written as longs, so the V1 body keeps whole numbers even if a caller
            // passes other Number types.
            put("viewIds", viewIdArray(viewIds))
        }
        if (emailIds.isNotEmpty()) put("emailIds", jsonArrayOf(emailIds))
        if (groupIds.isNotEmpty()) put("groupIds", jsonArrayOf(groupIds))
        if (vudColumns.isNotEmpty()) put("vudColumns", buildColumnsJson(vudColumns))
        if (drillColumns.isNotEmpty()) put("drillColumns", buildColumnsJson(drillColumns))
        // The selected columns go out under the key "columns", not "selectedColumns".
        if (selectedColumns.isNotEmpty()) put("columns", buildColumnsJson(selectedColumns))
        if (!forV2) {
            // In the V1 body the mail fields are sent even when they hold their defaults, such as
            // false or an empty subject.
            put("inviteMail", inviteMail)
            put("inviteMailCCMe", inviteMailCcMe)
            put("mailSubject", mailSubject)
            put("mailMessage", mailMessage)
        }
        // The permissions are encoded through AuthDefaults.json, so whether their false flags
        // appear depends on that Json's default-encoding setting.
        put("permissions", AuthDefaults.json.encodeToJsonElement(SharePermissionSetSerializer, permissions))
    }.toString()

    companion object {
        /** Any Number is accepted and converted with toLong, so 3.9 becomes 3. */
        fun viewIdArray(list: List<Number>): JsonArray = JsonArray(list.map { JsonPrimitive(it.toLong()) })

        fun jsonArrayOf(list: List<String>): JsonArray = JsonArray(list.map { JsonPrimitive(it) })
    }
}
