package unnamed

/**
 * The Ask Zia answer that lets the user pick several views and then share or export them all: the
 * multi pick, ListItemState (its picked views are its selectedItems).
 */
typealias ViewItemInfo = ListItemState
