/*
 * Singleton element creating NoOpModifier nodes; identity equality and a fixed hash make every use
 * compare equal, and update changes nothing.
 */
package unnamed
import androidx.compose.ui.Modifier

private object NoOpSpec : NodeElement<Modifier.Node>() {
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = -659549572

    override fun create(): Modifier.Node = NoOpModifier()

    override fun update(node: Modifier.Node) {
        val modifier = node as NoOpModifier
    }
}
