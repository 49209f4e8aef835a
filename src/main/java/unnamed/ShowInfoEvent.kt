package unnamed

/** The user asked for an item's info: the screen's shared-view handler shows [info] in the info popover. */
data class ShowInfoEvent(val info: InfoPopoverData) : ErrorBase() {
    /** [info], under the name the report screen's handler reads. */
    val itemInfo: InfoPopoverData
        get() = info
}

/** [ShowInfoEvent], under the name the report screen's handler uses. */
typealias ShowInfo = ShowInfoEvent
