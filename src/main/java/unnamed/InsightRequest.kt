package unnamed

/**
 * The Ask Zia card's insights request (the header's ZIA_INSIGHTS action: ComposeUtils' WidgetCard, DeferredActionRunner case 7):
 * the response id ("0" when missing), a second id the sites always pass as "0", the session id, an unset slot and the chat id.
 * Plain holder of what the sites hand it; nothing reads it yet.
 */
class InsightRequest(
    @JvmField val responseId: String,
    @JvmField val second: String,
    @JvmField val sessionId: String,
    @JvmField val fourth: Any?,
    @JvmField val chatId: Any?,
)
