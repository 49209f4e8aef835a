package unnamed
import androidx.compose.ui.Modifier

/** Node element that creates and updates a [ReferenceAdapterNode] for [source]. */
class ReferenceAdapter(val source: ComposeView2) : bx4<Modifier.Node>() {
    /**
     * Equality is by identity, so two elements for the same source are never equal.
     */
    override fun equals(other: Any?) = other === this
    override fun hashCode() = source.hashCode()
    override fun l() = ReferenceAdapterNode(source) as Modifier.Node
    override fun n(node: Modifier.Node) { (node as ReferenceAdapterNode) }
}
