package unnamed

import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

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

    /** Set once a later entry follows this one (or the entry is closed), so its actions stop responding. */
    val completedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The related queries the answer came with (offered again when the entry is opened); null when none. */
    var relatedQueries: List<String>? = null

    /** [completedFlow], read-only. */
    val completed: StateFlow<Boolean>
        get() = completedFlow
}
