package unnamed

/**
 * What an Ask Zia answer card shows: the answer view's [title] and its view [type] (a widget answer
 * becomes inline insights, any other an action menu card).
 */
data class ChatLink(val title: String, val type: ReportType2)
