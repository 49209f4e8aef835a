/*
 * Runs a scroll animation towards a target value. `animateTo` starts a `FloatAnimationCoroutine`
 * undispatched on the dispatcher element that was captured when the handler was built.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class AnimateScrollHandler implements Animator2 {
    /**
     * Not final, so the scroll position this handler animates can be swapped after construction.
     */
    public ScrollPosition state;
    public final UnitScaleElement dispatcher;

    public AnimateScrollHandler(ScrollPosition state) {
        // Read once from `DispatcherHolder` at construction, so every later `animateTo` call uses
        // this same element.
        UnitScaleElement dispatcher = DispatcherHolder.defaultElement;
        this.state = state;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object animateTo(androidx.compose.foundation.gestures.ScrollScope $this$animatable, float argColor, Continuation continuation) {
        // `runUndispatched` starts the coroutine at once in the caller's frame. The coroutine
        // captures this handler, so it can reach `state`.
        return ComposeUtils.runUndispatched(this.dispatcher, new FloatAnimationCoroutine(argColor, this, $this$animatable, null), continuation);
    }
}
