@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/**
 * The node factories that Composer.createNode calls, in the R8-merged form the tree constructs (a kind int).
 * Kind 19, the only one constructed (CommonUtils.holderNode, Compose's LookaheadScope), makes its virtual layout node.
 */
class NodeFactory(@JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any = androidx.compose.ui.node.LayoutNode(isVirtual = true)
}
