package unnamed

/** Node element that creates and updates a [ReferenceAdapterNode] for [source]. */
class ReferenceAdapter(val source: ComposeView2) : bx4<ModifierNode2>() {
    /**
     * Equality is by identity, so two elements for the same source are never equal.
     */
    override fun equals(other: Any?) = other === this
    override fun hashCode() = source.hashCode()
    override fun l() = ReferenceAdapterNode(source) as ModifierNode2
    override fun n(node: ModifierNode2) { (node as ReferenceAdapterNode) }
}
