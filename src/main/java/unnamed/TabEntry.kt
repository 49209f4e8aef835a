package unnamed

/**
 * One trailing action of a screen's top bar (a text or icon button); the bar lays the entries out
 * in order (SelectionComponents.tabRow).
 */
data class TabEntry(val item: FolderEntry2)
