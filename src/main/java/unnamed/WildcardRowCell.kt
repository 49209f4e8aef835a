package unnamed

/**
 * The expand/collapse action offered on a pivot row cell that applies to every cell of that column with the same
 * value (the menu's "wildcard" entry; [DirectRowCell] is the one-cell form, [EntireRowCell] the whole-column one).
 */
data class WildcardRowCell(
    override val index: Int,
    override val isExpandAction: Boolean,
    override val displayName: String,
) : NamedItem(displayName)
