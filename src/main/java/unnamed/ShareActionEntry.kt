package unnamed

/**
 * An Ask Zia answer that offers to share [view] with [shareUsers] (DashboardRepository3's SHARE action); [content] is the
 * answer's text.
 */
class ShareActionEntry(
    override val content: String,
    val view: ReportDraft,
    val shareUsers: ShareUserDetails,
) : ChitChatBase()
