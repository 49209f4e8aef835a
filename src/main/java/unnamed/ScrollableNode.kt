/*
 * Implements a scrollable modifier node that hands the scrolling work to one ScrollingLogic
 * delegate. It also delegates to an effect node taken from the vertical or horizontal config.
 * updateConfig is the entry point for new inputs: it stores them, rebuilds the effect delegate
 * when the orientation flag or vertical config changes, recomputes the reversal and pushes
 * everything into the scrolling logic. Layout changes and changes of the scroll-config local feed
 * back through the same steps.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.unit.Density

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.LayoutDirection

class ScrollableNode :
    DelegatingNode(),
    LayoutAwareNode,
    LocalObserverNode {
    private var state: Owner? = null
    private var orientation: Orientation? = null
    private var enabled = false
    private var reverseDirection = false
    private var density: Density? = null
    private var coordinates: Coordinates? = null
    private var scope: ScrollScope? = null
    private var isHorizontal = false
    private var verticalNode: ScrollEffect? = null
    private var horizontalNode: ScrollEffectImpl? = null
    /**
     * Cached result of computeReversed, which onLayoutChanged compares against to detect a
     * direction change.
     */
    private var reversed = false

    /**
     * Created on the first attach and kept across detach, so later attaches only refresh the
     * effect delegate.
     */
    private var scrollingLogic: ScrollingLogic? = null

    /**
     * The effect node currently delegated to, or null when there is none.
     */
    private var delegateNode: DelegatableNode? = null

    private var scrollConfig: ScrollConfiguration? = null

    override val isSharedBoundary: Boolean
        get() = false

    override fun onAttach() {
        reversed = computeReversed()
        updateDelegate()
        if (scrollingLogic == null) {
            // Built after reversed is computed, so the logic starts with the current direction.
            doDelegatingAttach()
        }
    }

    override fun onDetach() {
        // Only the effect delegate is released; scrollingLogic stays, and the next onAttach reuses
        // it rather than building a new one.
        delegateNode?.let { undelegate(it) }
    }

    override fun onLayoutChanged() {
        // A layout-direction change can flip the result for non-vertical scrolling, and this check
        // catches that case.
        val newReversal = computeReversed()
        if (reversed != newReversal) {
            reversed = newReversal
            updateConfig(
                scope,
                density,
                coordinates,
                orientation,
                if (isHorizontal) horizontalNode else verticalNode,
                state,
                isHorizontal,
                enabled,
                reverseDirection
            )
        }
    }

    fun updateDelegate() {
        if (delegateNode == null) {
            if (isHorizontal) {
                // onModifierLocalChange can call updateDelegate again. That nested call stops
                // because scrollConfig is already updated by the time the nested call reads the
                // local again.
                NodeObservers.observeReads(this) {
                    onModifierLocalChange()
                }
            }
            val sconfig = if (isHorizontal) horizontalNode else verticalNode
            // Any non-null config here must be a ScrollEffectImpl; any other ScrollEffect type
            // throws ClassCastException.
            val effectNode = (sconfig as ScrollEffectImpl?)?.effectNode
            effectNode?.let {
                // An effect node that is already attached is skipped and delegateNode stays null,
                // so the next call tries again.
                if (!it.node.isAttached) {
                    delegate(it)
                    delegateNode = it
                    return
                }
            }
            return
        }
        // An existing delegate is delegated again only when its node is detached, as after
        // onDetach.
        if (!delegateNode!!.getNode().isAttached) {
            delegate(delegateNode!!)
        }
    }

    private fun doDelegatingAttach() {
        val logic =
            ScrollingLogic(
                scope = scope,
                density = density,
                coordinates = coordinates,
                orientation = orientation,
                sconfig = if (isHorizontal) horizontalNode else verticalNode,
                state = state,
                enabled = enabled,
                reversed = reversed
            )
        delegate(logic)
        scrollingLogic = logic
    }

    fun computeReversed(): Boolean {
        val ld = if (isAttached) NodeHelpers.requireLayoutNode(this).layoutDirection else LayoutDirection.Ltr
        val orient = orientation
        val rev = !reverseDirection
        // With reverseDirection false, the result is true in LTR. In RTL with a horizontal or null
        // orientation it is false, and with a vertical orientation it stays true. A detached node
        // assumes LTR.
        return if (ld == LayoutDirection.Rtl && orient != Orientation.Vertical) !rev else rev
    }
    fun updateConfig(
        scope: ScrollScope?,
        density: Density?,
        coordinates: Coordinates?,
        orientation: Orientation?,
        sconfig: ScrollEffect?,
        state: Owner?,
        isHorizontal: Boolean,
        enabled: Boolean,
        reverseDirection: Boolean
    ) {
        this.state = state
        this.orientation = orientation
        var reattach = false
        // Switching between horizontal and vertical forces the effect delegate to be rebuilt
        // below.
        if (this.isHorizontal != isHorizontal) {
            this.isHorizontal = isHorizontal
            reattach = true
        }
        var configChanged = false
        if (verticalNode != sconfig) {
            verticalNode = sconfig
            configChanged = true
        }
        // A changed vertical config only matters while the vertical config is in use
        if (reattach || (configChanged && !isHorizontal)) {
            delegateNode?.let { undelegate(it) }
            delegateNode = null
            updateDelegate()
        }
        this.enabled = enabled
        this.reverseDirection = reverseDirection
        this.density = density
        this.coordinates = coordinates
        this.scope = scope
        // Computed after orientation and reverseDirection are stored, because computeReversed
        // reads those fields.
        this.reversed = computeReversed()
        scrollingLogic?.update(
            scope = scope,
            density = density,
            coordinates = coordinates,
            orientation = orientation,
            sconfig = if (isHorizontal) horizontalNode else verticalNode,
            state = state,
            enabled = enabled,
            reversed = reversed
        )
    }

    override fun onModifierLocalChange() {

        // Null is a valid config and is compared like any other value.
        val newConfig = NodeLocals.currentValueOf(this, ScrollLocals.localScrollConfig) as ScrollConfiguration?

        if (newConfig != scrollConfig) {
            scrollConfig = newConfig
            // The horizontal effect is cleared before the delegate is rebuilt, so the scrolling
            // logic receives the effect that is current after the rebuild.
            horizontalNode = null

            delegateNode?.let { undelegate(it) }
            delegateNode = null
            updateDelegate()

            scrollingLogic?.update(
                scope = scope,
                density = density,
                coordinates = coordinates,
                orientation = orientation,
                sconfig = if (isHorizontal) horizontalNode else verticalNode,
                state = state,
                enabled = enabled,
                reversed = reversed
            )
        }
    }
}
