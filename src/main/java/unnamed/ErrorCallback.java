/*
 * Error handler that receives the failure as a Throwable through onError.
 */
package unnamed;

public interface ErrorCallback extends ErrorHandler {
    void onError(Throwable error);
}
