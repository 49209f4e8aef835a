package unnamed

import kotlinx.serialization.json.JsonElement

/**
 * One entry of an Ask Zia answer's sub-skills ([AskZiaConversationOutput.subSkills]). Its fields are named nowhere in the tree
 * and nothing reads the list, so each entry is kept as its JSON (as [JsonElement] and [Attributes] are).
 */
typealias chartTypeJSON = JsonElement
