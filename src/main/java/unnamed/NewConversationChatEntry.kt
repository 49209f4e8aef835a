/*
 * Chat entry that holds only its content text and prints it under a fixed entry name.
 */
package unnamed

data class NewConversationChatEntry(override val content: String) : ChitChatBase() {

    override fun toString(): String = "ZDAskZiaNewConversationChatEntry(content=$content)"
}
