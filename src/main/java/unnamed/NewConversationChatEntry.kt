package unnamed

/**
 * Data class equality, hashing and copy use content only.
 */
data class NewConversationChatEntry(@JvmField val content: String) : ChitChatBase() {

    override fun getContent(): String = content

    override fun toString(): String = "ZDAskZiaNewConversationChatEntry(content=$content)"
}
