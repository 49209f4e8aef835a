/*
 * Compose modifier element carrying node settings. equals and hashCode let Compose tell whether a
 * new element matches the old one. create builds an ElementNode from the fields, and update copies
 * the same fields, in the same argument order, into an existing node.
 */
package unnamed
import androidx.compose.ui.Modifier

internal class ModifierNodeElement2(
    val key: NodeKey,
    val direction: Direction,
    val enabled: Boolean,
    val reverse: Boolean,
    val layoutData: Animator2?,
    val modifiers: InteractionEmitter?
) : NodeElement<Modifier.Node>() {

    override fun equals(other: Any?): Boolean = this === other ||
            other is ModifierNodeElement2 &&
            key == other.key &&
            direction === other.direction &&
            enabled == other.enabled &&
            reverse == other.reverse &&
            layoutData == other.layoutData &&
            modifiers == other.modifiers

    override fun hashCode(): Int {
        val current = HashUtil.combineBoolean(
            HashUtil.combineBoolean((direction.hashCode() + key.hashCode() * 31) * 961, 31, enabled),
            31,
            reverse
        )
        val withLayout = (current + (layoutData?.hashCode() ?: 0)) * 31
        return (withLayout + (modifiers?.hashCode() ?: 0)) * 31
    }

    override fun create(): Modifier.Node = ElementNode(null, this.layoutData, this.modifiers, this.direction, null, this.key, this.enabled, this.reverse)

    /**
     * The cast throws ClassCastException for any node that is not an ElementNode.
     */
    override fun update(node: Modifier.Node) {
        val elementNode = node as ElementNode
        elementNode.updateFrom(null, this.layoutData, this.modifiers, this.direction, null, this.key, this.enabled, this.reverse)
    }
}
