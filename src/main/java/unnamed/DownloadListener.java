package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDErrorType;

/**
 * Receives download progress counts and a response with its error code.
 */
public interface DownloadListener {
    void onDownloadComplete(ResponseHandler response, ZDErrorType errorCode);

    void onDownloadProgress(long progress);
}
