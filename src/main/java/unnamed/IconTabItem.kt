package unnamed

/**
 * An icon button of a top bar: [ActionIcon] (icon, description, buttonSize, color, isPopOverIcon, tag, onClick,
 * isDisabled, isLoading), under the name the settings screen and SelectionComponents use.
 */
typealias IconTabItem = ActionIcon
