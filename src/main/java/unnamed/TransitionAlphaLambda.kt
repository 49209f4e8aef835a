/*
 * Maps an enter/exit state to a float. Visible gives 1. Before enter, it gives the entry fade
 * alpha for kind 0 or the scale factor otherwise, defaulting to 1. After exit, it gives the exit's
 * value or the fallback's scaleX or scaleY.
 */
package unnamed

class TransitionAlphaLambda(
    val enterState: EnterTransitionData,
    val exitState: ExitTransitionData,
    val fallback: ExpansionState,
    val kind: Int
) : (EnterExitState) -> Float {
    override fun invoke(ph: EnterExitState): Float = when (ph) {
        EnterExitState.Visible -> 1.0f
        EnterExitState.PreEnter -> if (kind == 0) {
            (enterState as ProviderHolder).provider.fade?.alpha ?: 1.0f
        } else {
            (enterState as ProviderHolder).provider.scale?.factor ?: 1.0f
        }
        EnterExitState.PostExit -> if (kind == 0) {
            (exitState as ExitData).provider.fade?.alpha ?: fallback.scaleX
        } else {
            (exitState as ExitData).provider.scale?.factor ?: fallback.scaleY
        }
    }
}
