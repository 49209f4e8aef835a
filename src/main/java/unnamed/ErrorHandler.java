/*
 * Declares one callback that takes a Throwable and a state handle and returns an Object.
 */
package unnamed;

public interface ErrorHandler {
    public Object handle(Throwable exception, ContinuationWrapper_commonKt stateHandle);
}
