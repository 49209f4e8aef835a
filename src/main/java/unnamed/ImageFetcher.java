package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Suspending image fetcher; the result is delivered through the continuation.
 */
public interface ImageFetcher {
    /**
     * Follows the Kotlin suspend convention: it returns either the result or the suspended marker
     * and then resumes the continuation.
     */
    Object fetchImage(DfsImageRequest request, Continuation<? super byte[]> continuation);
}
