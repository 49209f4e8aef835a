/*
 * Callback for a load: a start notice, and the finished request with its result.
 */
package unnamed;

public interface LoadCallback {
    void onLoad(final LoadRequest request, final ApiResult result);

    void onStart();
}
