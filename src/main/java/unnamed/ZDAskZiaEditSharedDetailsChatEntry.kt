/*
 * Chat entry pairing text content with lists of shared-item and user-mail DTOs.
 */
package unnamed

data class ZDAskZiaEditSharedDetailsChatEntry(
    override val content: String,
    val sharedItems: List<EditSharedDetailsSharedItemDTO>,
    val userMailId: List<EditSharedDetailsUserMailDTO>
) : ChitChatBase()
