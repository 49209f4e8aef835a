/*
 * ChitChatBase entry whose only state is the content string it overrides.
 */
package unnamed

data class ChitChatEntry(
    override val content: String
) : ChitChatBase() {
    override fun toString(): String = "ZDAskZiaChitChatEntry(content=$content)"
}
