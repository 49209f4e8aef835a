/*
 * Serializable share metadata for views: admin flag, mail subject and message, access URL and
 * per-view details, each defaulting to false or empty when absent from the JSON.
 */
package unnamed

import com.zoho.zdcore.share.datamodals.ViewDetailsForShare
import kotlinx.serialization.Serializable

@Serializable
internal data class ShareMetaForViews(
    val isWorkspaceAdmin: Boolean = false,
    val mailSubject: String = "",
    val mailMessage: String = "",
    val accessURL: String = "",
    val viewDetails: List<ViewDetailsForShare> = emptyList(),
) {
    override fun toString(): String =
        "ZDShareMetaForViews(isWorkspaceAdmin=$isWorkspaceAdmin, mailSubject=$mailSubject, mailMessage=$mailMessage, accessURL=$accessURL, viewDetails=$viewDetails)"
}
