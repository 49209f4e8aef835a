package unnamed

/** What a [ListItemRow] shows at its end: the kit's [SettingsTrailingContent] family. */
typealias TrailingContent = SettingsTrailingContent
