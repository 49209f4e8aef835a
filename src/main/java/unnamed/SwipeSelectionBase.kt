/*
 * Compose modifier node that turns main-pass pointer actions into a pending commit and passes the
 * resolved anchor to subclasses through applyAnchor. Action 4 on a pointer accepted by
 * matchesTrigger sets pendingCommit and resolves the anchor at once. Action 5, release and detach
 * all go through flushPending. Anchors come from nodes found through ElementMapper, falling back
 * to this node's own parentAnchor.
 */
package unnamed

import kotlin.jvm.internal.Ref
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.Modifier

abstract class SwipeSelectionBase(
    parentAnchor: AndroidPointerIcon?,
    anchorOwner: TouchExpansion?,
) : Modifier.Node(), ResultProducer, PlaybackControl, LocalConsumerNode {

    var parentAnchor: AndroidPointerIcon? = parentAnchor
    var anchorOwner: TouchExpansion? = anchorOwner
    /**
     * Within this class it is set only on action 4 and cleared only in flushPending, so a flush
     * with no prior commit does nothing.
     */
    var pendingCommit = false

    abstract fun matchesTrigger(eventType: Int): Boolean

    abstract fun applyAnchor(parent: CursorIcon?)

    // Only the main pass is handled; the first pointer of a matching type decides by the event's action.
    override fun seekTo(event: TouchEventState, pass: PointerEventPass, bounds: Long) {
        if (pass != PointerEventPass.Main) return
        val pointers = event.pointers
        for (i in 0 until pointers.size) {
            if (matchesTrigger((pointers[i] as PointerEvent).type)) {
                when (event.actionState) {
                    4 -> {
                        pendingCommit = true
                        refreshOnCommit()
                    }
                    5 -> flushPending()
                    else -> Unit
                }
                // Stops at the first matching pointer, so later pointers in the same event are not
                // examined.
                return
            }
        }
    }

    override fun release() = flushPending()

    override fun onDetach() = flushPending()

    fun resolveParentAnchor() {
        val owner = Ref.ObjectRef<SwipeSelectionBase?>()
        ElementMapper.searchNodes(this, DispatchFunction(owner, 18))
        applyAnchor(owner.element?.parentAnchor ?: parentAnchor)
    }

    fun refreshOnCommit() {
        val activated = Ref.BooleanRef()
        activated.element = true
        ElementMapper.scanNodes(this, TraversalCallback(activated, 1))
        // activated starts true, so the anchor is resolved unless TraversalCallback sets it false.
        if (activated.element) resolveParentAnchor()
    }

    fun flushPending() {
        if (!pendingCommit) return
        pendingCommit = false
        if (!isAttached) return
        val owner = Ref.ObjectRef<SwipeSelectionBase?>()
        ElementMapper.searchNodes(this, NodeCollector(owner, 2))
        // When no node is found, the anchor is reset to null.
        owner.element?.resolveParentAnchor() ?: applyAnchor(null)
    }

    override val currentPosition: Long
        get() {
            if (anchorOwner != null) {
                val density = NodeUtils.layoutNodeOf(this).density
                return BoundsPacker.pack(
                    density.roundToPx(10.0f),
                    density.roundToPx(40.0f),
                    density.roundToPx(10.0f),
                    density.roundToPx(40.0f),
                )
            }
            return ZeroConstants.ZERO_PACKED
        }
}
