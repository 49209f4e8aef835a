package unnamed

import java.util.UUID

/**
 * One entry of an Ask Zia conversation (the user's query, an answer, a chart, a chit-chat reply
 * ...). [id] tells entries apart in the list and keys the feedback given on an entry.
 */
abstract class ChitChatBase {
    val id: String = UUID.randomUUID().toString()

    /** [id], under the name the feedback requests use. */
    val entryId: String
        get() = id

    /** The entry's text. */
    abstract val content: String
}
