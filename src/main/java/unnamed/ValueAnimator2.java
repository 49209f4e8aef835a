package unnamed;

import kotlin.jvm.functions.Function1;

public interface ValueAnimator2 {
   /**
    * The frame callback and the continuation are the last two parameters, in that order.
    */
   Object animate(AnimatableSource source, Float from, Float to, Function1 onFrame, BCoroutineContinuation continuation);
}
