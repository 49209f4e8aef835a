/*
 * Singleton modifier element that creates a ChartFocusNode with a ChangeEvent delegate and leaves
 * nodes unchanged on update; equality is by identity with a fixed hash.
 */
package unnamed
import androidx.compose.ui.Modifier

private object ChartStateHolder : ModifierNodeBase() {

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = -1063782265

    override fun createState(): Modifier.Node {
        return ChartFocusNode().apply {
            attachDelegate(ChangeEvent(2, 10, null))
        }
    }

    override fun applyState(node: Modifier.Node) {
        // Nothing to update; only the node type is checked.
        node as ChartFocusNode
    }
}
