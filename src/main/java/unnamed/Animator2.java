/*
 * Contract for animating a scroll scope toward a target value, suspending through a Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Animator2
{
    Object animateTo(androidx.compose.foundation.gestures.ScrollScope source, final float target, final Continuation continuation);
}
