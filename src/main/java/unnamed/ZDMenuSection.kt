package unnamed

/**
 * One group of rows in a design-kit dropdown menu: an optional [title] shown above the group (null for none)
 * and its [items] in order.
 */
data class ZDMenuSection(
    val title: String?,
    val items: List<ZDMenuItem>,
)

/** [ZDMenuSection] under the name the report menus use. */
typealias ZDMenuItemSection = ZDMenuSection
