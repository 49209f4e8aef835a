/*
 * Suspending contract that takes a scroll scope, start and end floats and a per-frame callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ValueAnimator2 {
   Object animate(androidx.compose.foundation.gestures.ScrollScope source, Float from, Float to, Function1 onFrame, kotlin.coroutines.Continuation continuation);
}
