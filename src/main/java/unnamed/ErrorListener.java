/*
 * A stream listener that is also told when the stream completes normally or fails with a
 * Throwable.
 */
package unnamed;

public interface ErrorListener extends StreamListener {
    void onComplete();

    void onError(Throwable t);
}
