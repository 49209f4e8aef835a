/*
 * A single LinkAction object, also reachable through its own instance property.
 */
package unnamed

object UnderlineSpanStyle : LinkAction() {
    /**
     * Always returns this same object, so every caller shares one instance.
     */
    val instance: UnderlineSpanStyle
        get() = this
}
