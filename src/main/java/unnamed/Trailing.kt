package unnamed

/*
 * The trailing-content names of the design kit's other version (ZadUiComponents' menu rows and the
 * drill menu), joined to the kit's SettingsTrailingContent family, which holds the same kinds.
 */

/** What a menu row shows at its end. */
typealias Trailing = SettingsTrailingContent

/** An action arrow at the row's end. */
typealias TrailingArrow = ActionTrailingContent

/** The arrow that marks a row leading on (the drill menu's columns). */
typealias TrailingIndicator = ActionTrailingContent

/** A switch at the row's end, on while checked. */
typealias TrailingToggle = SwitchTrailing

/** Nothing at the row's end. */
typealias TrailingNone = NoTrailingContent
