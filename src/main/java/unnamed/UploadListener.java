/*
 * Receives upload progress as uploaded and total counts, then completion with the request,
 * response and error.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDErrorType;

public interface UploadListener {
  void uploadProgress(long uploaded, long total);

  void uploadComplete(RequestBody2 request, Object response, ZDErrorType error);
}
