/*
 * A modifier element that carries one action. create builds a node holding it, and update hands
 * the current action to the existing node and, if that node is attached, runs it on the node's
 * pending value.
 */
package unnamed
import androidx.compose.ui.Modifier

internal class ActionModifier(action: ActionFunction) : ModifierNodeElement2<Modifier.Node>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        
        if (other !is ActionModifier) return false
        
        // Actions are compared by identity, so a new lambda instance counts as a change even if it
        // behaves the same.
        if (action !== other.action) return false
        
        return true
    }

    override fun hashCode(): Int {
        return action.hashCode()
    }

    override fun create(): Modifier.Node {
        return ActionModifierNode(action)
    }

    override fun update(node: Modifier.Node) {
        val actionNode = node as ActionModifierNode
        actionNode.action = action
        if (actionNode.attached) {
            action.invoke(actionNode.pending)
        }
    }

    
    val action = action
}
