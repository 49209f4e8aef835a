package unnamed

/**
 * An expand or collapse action offered on a pivot row cell: on that cell only (direct), on every cell with the
 * same value (wildcard) or on the entire row. [name] is the cell's display name; the menu shows it in the
 * action's label.
 */
sealed class NamedItem(private val name: String) {
    /** The column index of the cell the action was offered on. */
    abstract val index: Int

    /** True for expand, false for collapse. */
    abstract val isExpandAction: Boolean

    abstract val displayName: String

    val expand: Boolean
        get() = isExpandAction

    fun name(): String = name
}
