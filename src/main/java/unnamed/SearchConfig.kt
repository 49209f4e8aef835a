package unnamed

/**
 * What the Ask Zia query box takes from the screen that opens it: the texts the conversation handler shows
 * ([Presenter]), the app's name ([label]) and the label put before a formula's usage example ([usageLabel]).
 */
interface SearchConfig : Presenter {
    val label: NotificationText
    val usageLabel: NotificationText
}
