/*
 * Element that holds child elements and prints itself as Highlight.
 */
package unnamed

data class Highlight2(
    val children: List<Element2>
) : Element2() {

    override fun toString(): String = "Highlight(children=$children)"
}
