package unnamed

/** An item's info as the info popover shows it: two cards of rows, the primary ones first. */
data class InfoPopoverData(
    val primaryRows: List<InfoRow>,
    val secondaryRows: List<InfoRow>,
)
