package unnamed

internal class DelegateHolder(val delegate: AdapterDelegate) : NodeElement<DelegateNode>() {
    /**
     * Hands back delegate.key instead of building a new node.
     */
    override fun create(): DelegateNode {
        return this.delegate.key
    }

    override fun update(node: DelegateNode) {
        // The node is taken from the delegate as is, so there is nothing to update.
    }

    /**
     * Identity equality, while hashCode uses delegate.key, so two holders over one delegate hash
     * alike but are unequal.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return this.delegate.key.hashCode()
    }
}
