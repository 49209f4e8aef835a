package unnamed

/** A titled group of share permission rows ([items]) on the access-level screen, headed by [headerText]. */
data class OptionSection(
    val headerText: String,
    val items: List<ShareOptionItem>,
)
