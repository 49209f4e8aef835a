/*
 * A single stateless instance equal only to itself; l returns a new FocusStateNode on each call,
 * and n leaves the node it is given unchanged.
 */
package unnamed

internal object SingletonSaver : bx4() {

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = 1019320052

    override fun l(): kw4 {
        return FocusStateNode()
    }

    override fun n(node: kw4) {
        // Nothing to update.
    }
}
