/*
 * Runs as a deferred callback that starts a transition for a container and publishes a completion
 * object through a shared Ref. When the transition handle comes back null, it throws
 * IllegalStateException before operationRef is written. The caller's Ref then keeps its old
 * element.
 */
package unnamed

import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import kotlin.jvm.internal.Ref

class FragmentTransitionStarter(
    val fragment: androidx.fragment.app.g,
    val container: ViewGroup,
    val transitionTarget: Any?,
    val operationRef: Ref.ObjectRef<Any?>,
) : () -> Unit {
    override fun invoke() {
        val transitionTarget = transitionTarget
        val container = container
        val fragment = fragment
        fragment.q = fragment.f.startTransition(container, transitionTarget)
        if (fragment.q == null) {
            throw IllegalStateException("Unable to start transition $transitionTarget for container $container.")
        }
        // The Ref is only filled after a non-null handle exists, so whoever reads operationRef can
        // rely on a started transition behind it.
        operationRef.element = TransitionCompletion(fragment, transitionTarget, container)
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v(
                "FragmentManager",
                "Started executing operations from ${fragment.d} to ${fragment.e}",
            )
        }
    }
}
