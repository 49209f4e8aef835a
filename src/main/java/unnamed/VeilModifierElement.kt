/*
 * Compose modifier element that creates an `AnimatedBackground` node and refreshes it from four of
 * its five properties. `transition` never reaches the node and only affects equality, hashing and
 * `toString`. Compose calls `create` for a new node and `update` when an unequal element replaces
 * the previous one, so `equals` decides when `update` runs.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class VeilModifierElement(
    val transition: DerivedDescriptor,
    val veilAnimation: AnimationHolder,
    val enter: EnterTransitionData,
    val exit: ExitTransitionData,
    val mutableTransformState: ExpansionState,
) : ModifierNodeElement<AnimatedBackground>() {
    override fun create(): AnimatedBackground {
        return AnimatedBackground().apply {
            this.animatable = veilAnimation
            this.styleSource = enter
            this.paletteSource = exit
            this.selectionState = mutableTransformState
        }
    }

    override fun update(node: AnimatedBackground) {
        node.animatable = veilAnimation
        node.styleSource = enter
        node.paletteSource = exit
        node.selectionState = mutableTransformState
    }

    /**
     * `transition` and `mutableTransformState` are compared by identity, the other three with
     * `equals`. Equal elements still hash alike, because identical references have equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is VeilModifierElement) {
            false
        } else if (transition !== other.transition) {
            false
        } else if (veilAnimation != other.veilAnimation) {
            false
        } else if (enter != other.enter) {
            false
        } else if (exit != other.exit) {
            false
        } else {
            mutableTransformState === other.mutableTransformState
        }
    }

    override fun hashCode(): Int {
        // Combines the hashes of all five properties in declaration order, using multiplier 31.
        return ((((((transition.hashCode() * 31) + veilAnimation.hashCode()) * 31) + enter.hashCode()) * 31) + exit.hashCode()) * 31 + mutableTransformState.hashCode()
    }

    override fun toString(): String {
        return "VeilModifierElement(transition=$transition, veilAnimation=$veilAnimation, enter=$enter, exit=$exit, mutableTransformState=$mutableTransformState)"
    }
}
