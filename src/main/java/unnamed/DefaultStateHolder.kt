/*
 * Singleton modifier element that equals only itself and has a fixed hash; it creates a fresh
 * ChangeEvent node and updates nothing on reuse.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

object DefaultStateHolder : ModifierNodeElement() {
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return 1739042953
    }

    override fun createState(): ElementNode {
        return ChangeEvent(0, 15, null)
    }

    override fun applyState(updatedState: ElementNode) {
    }
}
