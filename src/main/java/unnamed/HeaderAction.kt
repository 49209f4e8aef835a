package unnamed

/** The actions of an Ask Zia answer card's header, in the order the header lists them. */
enum class HeaderAction {
    SAVE,
    INFO,
    EXPAND_OR_CLOSE,
    ZIA_INSIGHTS,
    OPEN_IN_CONVERSATION,
    OPEN_IN_WINDOW,
    CLOSE_PREVIEW,
}
