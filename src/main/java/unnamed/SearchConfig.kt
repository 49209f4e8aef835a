package unnamed

import com.zoho.zadashboards.R

/**
 * What the Ask Zia query box takes from the screen that opens it: the texts the conversation handler shows
 * ([Presenter]), the app's name ([label]) and the label put before a formula's usage example ([usageLabel]).
 */
interface SearchConfig : Presenter {
    val label: NotificationText
    val usageLabel: NotificationText

    /** The message shown once an answer is saved as a view ("%1$s" takes the view's name). */
    val savedMessage: NotificationText get() = NotificationText(R.string.zd_view_saved_successfully)

    /** The title and message of the alert shown when an answer has no data. */
    val noDataTitle: NotificationText get() = NotificationText(R.string.zd_ask_zia_no_data_title)
    val noDataMessage: NotificationText get() = NotificationText(R.string.zd_ask_zia_no_data_message)
}
