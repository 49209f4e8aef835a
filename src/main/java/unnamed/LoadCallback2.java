/*
 * Outcome hooks for a LoadRequest: failure with its exception, or success; each returns a boolean.
 */
package unnamed;

public interface LoadCallback2 {
    boolean onLoadFailed(LoadRequest request, Exception exception);

    boolean onResourceReady(LoadRequest request);
}
