/*
 * A callback pair for an HTTP call, with one method for failure and one for a received response.
 */
package unnamed;

public interface ResultCallback8 {
    void onFailure2(HttpCall httpCall, Throwable error);

    void onResult(HttpCall httpCall, HttpResponse httpResponse);
}
