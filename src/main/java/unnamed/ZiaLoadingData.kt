/*
 * A list item whose title is its loading text, which is empty by default.
 */
package unnamed

data class ZiaLoadingData(val displayText: String = "") : BaseItem() {

    override fun title(): String = displayText

    override fun toString(): String = "ZDAskZiaLoadingData(displayText=$displayText)"
}
