package unnamed

/**
 * Singleton equal only to itself, with a fixed hash; update leaves the node unchanged.
 */
private object NoOpSpec : NodeElement<ModifierNode2>() {
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = -659549572

    override fun create(): ModifierNode2 = NoOpModifier()

    override fun update(node: ModifierNode2) {
        val modifier = node as NoOpModifier
    }
}
