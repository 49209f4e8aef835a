package unnamed

/**
 * The Ask Zia reply to an action the conversation does not know (ReportHandler's answer for an unknown or missing
 * action); ComposableItemRenderer shows it. It carries no text.
 */
class AskZiaDialogItem : BaseItem() {
    override fun title(): String = ""
}
