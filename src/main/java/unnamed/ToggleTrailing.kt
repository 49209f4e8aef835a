package unnamed

/** A switch at the end of a row, on while checked: the kit's [SwitchTrailing]. */
typealias ToggleTrailing = SwitchTrailing
