package unnamed

/**
 * One entry of an Ask Zia query's details "el" list ([ZiaQueryDetails2.elements]). No reader takes a field of it,
 * so it is kept as the JSON it arrives in (as [AskZiaQuerySummary] keeps its lists).
 */
typealias ZiaElements2 = kotlinx.serialization.json.JsonElement
