package unnamed

/**
 * One message entity of an Ask Zia query's details "msgEnt" list ([ZiaQueryDetails2.messageEntities]). No reader
 * takes a field of it, so it is kept as the JSON it arrives in (as [AskZiaQuerySummary] keeps its lists).
 */
typealias ZiaLibMessageEntity = kotlinx.serialization.json.JsonElement
