package unnamed;

/**
 * Receives download progress counts and a response with its error code.
 */
public interface DownloadListener {
    void onDownloadComplete(ResponseHandler response, ServiceErrorCode errorCode);

    void onDownloadProgress(long progress);
}
