/*
 * Routes a byte-count progress callback to one of two targets chosen by kind. Kind 0 forwards the
 * count to a download handler's progress listener; every other kind forwards count and total to a
 * request body's upload listener.
 */
package unnamed;

public final class ProgressListenerAdapter implements LongValueCallback {
   public final int kind;
   public final Object target;

   public ProgressListenerAdapter(Object target, int i) {
      this.kind = i;
      this.target = target;
   }

   @Override
   public final void onValue(long bytesUploaded, Long totalRequested) {
      int i = this.kind;
      Object obj = this.target;
      switch (i) {
         case 0:
            com.zoho.zdcore.zdcommon.libs.ZDDownloadFile handler = (com.zoho.zdcore.zdcommon.libs.ZDDownloadFile)obj;
            handler.getProgressListener().onDownloadProgress(bytesUploaded);
            break;
         default:
            // A null total or a missing upload listener drops the update silently.
            if (totalRequested != null) {
               UploadListener listener = ((RequestBody2)obj).uploadListener;
               if (listener != null) {
                  listener.uploadProgress(bytesUploaded, totalRequested);
               }
            }
      }

   }
}
