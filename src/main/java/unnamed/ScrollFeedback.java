package unnamed;

/**
 * Scroll feedback (the shape of androidx.core's ScrollFeedbackProviderCompat): told when a scroll from an input
 * device reaches its limit, and of each scroll step in pixels.
 */
public interface ScrollFeedback {
    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);

    void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);
}
