/*
 * Forwards a lifecycle event to an observer. During the call, minBound holds the lower of the
 * event's target state and the previous bound. After the call, minBound is the target state.
 */
package unnamed;

public final class ClipRangeTracker {
  public EventObserver clipper;

  public State minBound;

  public final void applyClip(LifecycleSource lifecycleSource, androidx.lifecycle.Lifecycle.Event event) {
    State clipMax = event.getTargetState();
    State previousClipMax = this.minBound;
    // Throws NullPointerException if minBound was never set.
    previousClipMax.getClass();
    this.minBound = (clipMax != null && clipMax.compareTo(previousClipMax) < 0) ? clipMax : previousClipMax;
    this.clipper.onEvent(lifecycleSource, event);
    this.minBound = clipMax;
  }
}
