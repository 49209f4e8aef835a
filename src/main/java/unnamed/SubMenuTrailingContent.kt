package unnamed

/** The arrow at the end of a menu row that opens a sub-menu ("Show total as"): the kit's action arrow ([ActionTrailingContent]). */
typealias SubMenuTrailingContent = ActionTrailingContent
