package unnamed

/**
 * Ask Zia conversation action: the user confirmed the share an answer offers ([chatEntry] is the single-share entry or
 * the selection entry whose picked views are to be shared); the screen's handler tells it apart by type, as
 * [RevokeShare].
 */
data class ConfirmAction(val chatEntry: ChitChatBase) : ConversationAction
