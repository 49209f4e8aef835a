package unnamed

/**
 * An item listed on the home and workspace screens (a workspace, a dashboard or a report): what
 * the lists, cards, menus and actions read of it.
 */
sealed interface ItemRef {
    val id: Long
    val name: String
    val description: String
    val createdBy: String
    val modifiedBy: String
    val createdTime: Long
    val modifiedTime: Long
    val isShared: Boolean
    val isFavorite: Boolean
    val sharedBy: String
    val orgId: Long
    val tags: List<String>
    /** When the item was last opened; 0 when it never was. */
    val lastAccessedTime: Long

    /** The card's first time stamp: when the item was last opened ([lastAccessedTime]). */
    val start: Long
        get() = lastAccessedTime

    /** The card's second time stamp: when the item was last modified ([modifiedTime]). */
    val end: Long
        get() = modifiedTime

    /** The name shown for the item; its name unless the item resolves another. */
    val getDisplayName: String
        get() = name

    fun toDisplayString(): String = getDisplayName
}
