package unnamed

/**
 * Ask Zia's answer to an action the app does not know: the summary's first link to open ([link] = its target URL, may be
 * null; [title] its title). DashboardRepository3 hands it to showItem instead of adding it to the conversation.
 */
class OpenLinkEntry(override val content: String, val link: String?, val title: String?) : ChitChatBase()
