/*
 * A node that keeps a pinnable handle pinned while its focus state is focused. It delegates to a
 * ChangeEvent wired to onFocusStateChange. Whenever the reads it observes change, it re-reads the
 * current handle through observeReads and moves the pin to it.
 */
package unnamed

import kotlin.jvm.internal.Ref
import androidx.compose.ui.focus.FocusState

class FocusStateNode : NodeDelegator(), ReadObserverNode, LocalConsumerNode {
    val focusModifier =
        ChangeEvent(
            0,
            9,
            FunctionReferenceAdapter(
                2, this, FocusStateNode::class.java, "onFocusStateChange",
                "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V", 0,
                2
            )
        )

    /**
     * The handle this node has pinned; it is released before being replaced.
     */
    var focusHandle: PinnableHandle? = null

    init {
        delegate(focusModifier)
    }

    // While focused, releases the previous handle and pins the newly observed one.
    override fun onObservedReadsChanged() {
        val newHandle = Ref.ObjectRef<PinnableHandle?>()
        // newHandle is passed to the thunk and read after observeReads returns, and it may still
        // be null.
        NetworkUtils.observeReads(this, DispatchingThunk2(26, newHandle, this))
        val handle = newHandle.element
        // When the node is not focused, nothing changes: the old handle stays pinned and the new
        // one is not recorded.
        if (focusModifier.focusState().isFocused()) {
            focusHandle?.release()
            handle?.pin()
            focusHandle = handle
        }
    }
}
