/*
 * Download callback that reports progress as a long, and completion with the downloaded file
 * result and an error type.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDErrorType;

public interface DownloadListener extends com.zoho.zdcore.zdcommon.libs.ZDDownloadProgressListener {
    void onDownloadComplete(com.zoho.zdcore.zdcommon.libs.ZDDownloadFile response, ZDErrorType errorCode);

    void onDownloadProgress(long progress);
}
