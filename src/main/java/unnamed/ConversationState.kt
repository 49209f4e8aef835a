package unnamed

import kotlinx.serialization.json.JsonElement

/**
 * An Ask Zia answer's state ([AskZiaConversationOutput.state], the server's "state"). Its enum values are named nowhere in the
 * tree and nothing reads the state, so it is kept as its JSON (as [Attributes] is).
 */
typealias ConversationState = JsonElement
