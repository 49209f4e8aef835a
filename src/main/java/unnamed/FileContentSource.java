/*
 * Suspend action that wraps a File into a MediaRule marked as coming from disk. The MediaRule gets
 * a RetryRouter over the path built from the file and a MIME type looked up through MimeTypeMap.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;

public final class FileContentSource implements SuspendAction {
   public final File file;

   public FileContentSource(File file) {
      this.file = file;
   }

   @Override
   public final Object runSuspend(Continuation continuation) {
      String separator = ContentProvider.separator;
      File file = this.file;
      ContentProvider path = TabLayoutHelper.fromFile(file);
      RetryRouter source = new RetryRouter(path, CacheStore.system, null, null);

      MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
      // getMimeTypeFromExtension returns null when it knows no type, so the MediaRule may receive
      // a null MIME type.
      return new MediaRule(source, mimeTypeMap.getMimeTypeFromExtension(FilesKt.U0(file)), ContentSource.DISK);
   }
}
