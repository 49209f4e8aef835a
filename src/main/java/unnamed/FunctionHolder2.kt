/*
 * Compose modifier element that hands its receiver function to an ActionNode, both on creation and
 * on update. Equality and hash go by the function's identity, so an element recreated with the
 * same function instance compares equal.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class FunctionHolder2(private val function: StrategySource.() -> Unit) : ModifierNodeElement<ActionNode>() {
    open override fun create(): ActionNode = ActionNode().also { node ->
        node.method = this@FunctionHolder2.function
    }

    open override fun update(node: ActionNode) {
        node.method = this@FunctionHolder2.function
    }

    open override fun hashCode(): Int = false.hashCode() * 31 + this.function.hashCode()

    open override fun equals(other: Any?): Boolean = this === other || other is FunctionHolder2 && this.function === other.function
}
