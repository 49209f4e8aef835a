/*
 * Describes a Compose modifier element whose node is a ScrollState2 carrying tabPositionsState,
 * selectedTabIndex and animationSpec. create builds a fresh node with those three values, and
 * update copies them onto an existing node. equals, hashCode and toString cover the same three
 * values plus a fixed followContentSize of false.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.Modifier

private class TabIndicatorModifier(
    private val tabPositionsState: q77,
    private val selectedTabIndex: Int,
    private val animationSpec: AnimationSpec2,
) : ModifierNodeElement<Modifier.Node>() {
    override fun create(): Modifier.Node {
        var node = ScrollState2()
        node.tabPositionsState = tabPositionsState
        node.selectedTabIndex = selectedTabIndex
        node.animationSpec = animationSpec
        return node
    }
    
    /**
     * Casts to ScrollState2, the type create returns, and overwrites all three fields so the node
     * matches this element.
     */
    override fun update(node: Modifier.Node) {
        var node = (node as ScrollState2)
        node.tabPositionsState = tabPositionsState
        node.selectedTabIndex = selectedTabIndex
        node.animationSpec = animationSpec
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabIndicatorModifier) return false
        return tabPositionsState == other.tabPositionsState && selectedTabIndex == other.selectedTabIndex && animationSpec.equals(other.animationSpec)
    }
    
    override fun hashCode(): Int {
        var result = tabPositionsState.hashCode()
        result = (result * 31) + selectedTabIndex
        // The constant false fills the followContentSize slot that toString also reports as false,
        // so it adds the same value to every hash.
        result = (result * 31) + false.hashCode()
        result = (result * 31) + animationSpec.hashCode()
        return result
    }
    
    override fun toString(): String {
        return "TabIndicatorModifier(tabPositionsState=$tabPositionsState, selectedTabIndex=$selectedTabIndex, followContentSize=${false}, animationSpec=$animationSpec)"
    }
}
