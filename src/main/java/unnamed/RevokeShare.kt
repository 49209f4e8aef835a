/*
 * Data class wrapping one EditSharedDetailsChatEntry as a ConversationAction, compared by that
 * entry.
 */
package unnamed

public data class RevokeShare
public constructor(public val chatEntry: EditSharedDetailsChatEntry) : ConversationAction
