/*
 * A node holding child Element2 nodes, printed as Bold(children=…).
 */
package unnamed

data class BoldNode(
    val children: List<Element2>,
) : Element2() {

    override fun toString(): String {
        return "Bold(children=$children)"
    }

}
