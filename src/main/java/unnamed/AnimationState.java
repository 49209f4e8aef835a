/*
 * Holds the state of one running animation. The current value and the running flag are Compose
 * state, the velocity is a private copy of the given vector, and play time and last frame time are
 * kept for bookkeeping. finish() clears the running flag and then calls the completion callback.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class AnimationState {

    public final RouteRequest request;
    public final Object key;
    public final MutableState isRunning;
    public final long duration;
    public final Function0 onFinished;
    public final MutableState valueState;
    public AnimationVector velocity;
    public long playTime;
    public long lastFrameTime;

    public AnimationState(Object initialValue, RouteRequest routeRequest, AnimationVector animationVector, long playTime, Object key, long duration, Function0 function0) {
        this.request = routeRequest;
        this.key = key;
        this.duration = duration;
        this.onFinished = function0;
        this.valueState = StateFactory2.mutableStateOf(initialValue);
        // Copies the vector so later changes to velocity leave the caller's vector untouched.
        this.velocity = androidx.compose.animation.core.AnimationVectorsKt.copy(animationVector);
        this.playTime = playTime;
        // Starts at Long.MIN_VALUE, a value no real frame time takes.
        this.lastFrameTime = Long.MIN_VALUE;
        this.isRunning = StateFactory2.mutableStateOf(true);
    }

    public final void finish() {
        // The flag is cleared before the callback runs, so the callback already sees the animation
        // as stopped.
        this.isRunning.setValue(false);
        this.onFinished.invoke();
    }
}
