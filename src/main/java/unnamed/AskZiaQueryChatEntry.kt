/*
 * Holds one user query text as a chat entry, and its equality, hash and string form depend on that
 * content alone.
 */
package unnamed

class AskZiaQueryChatEntry(override val content: String) : ChitChatBase() {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is AskZiaQueryChatEntry) {
      return false
    }

    val otherContent = other.content
    if ((content == otherContent)) {
      return true
    } else {
      return false
    }
  }

  override fun hashCode(): Int {
    return content.hashCode()
  }

  override fun toString(): String {

    // The string form uses the prefix ZDAskZiaUserQueryChatEntry rather than this class's name.
    val str = "ZDAskZiaUserQueryChatEntry(content="
    val str2 = ")"

    val chatEntryString = str + content + str2

    return chatEntryString
  }
}
