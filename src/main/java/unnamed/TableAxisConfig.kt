package unnamed

/**
 * The common base of a pivot table's axis configs (the x, y and text axis configs a pivot's structure lists; a
 * sort by an axis holds one). StateFactory2 is another sense of the decompiled base's name (the Compose state
 * helpers), so the axis configs extend this one.
 */
abstract class TableAxisConfig {
    /** The axis's display text (a sort by this axis shows it as its label). */
    abstract fun text(): String
}
