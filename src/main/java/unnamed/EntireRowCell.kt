package unnamed

/**
 * The expand/collapse action offered on a pivot row cell that applies to the entire row axis of that column (the
 * menu's "entire" entry; [DirectRowCell] is the one-cell form, [WildcardRowCell] the same-value one).
 */
data class EntireRowCell(
    override val index: Int,
    override val isExpandAction: Boolean,
    override val displayName: String,
) : NamedItem(displayName)
