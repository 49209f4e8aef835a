package unnamed

/**
 * What an answer card's "open in conversation" posts to the Ask Zia state's conversation events (DeferredActionRunner
 * case 7): the source's conversation id, the response id as text and the source type's key. Nothing reads it yet.
 */
class ConversationTarget(val conversationId: Any?, val responseText: String, val sourceKey: Any?)
