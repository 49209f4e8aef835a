/*
 * A DataFetcher that delivers local data from one of three sources, chosen by kind. loadData
 * either resolves a content Uri to a File through the _data column, converts a byte array with a
 * converter, or decodes a data URL string into a stream. It reports the result or the failure
 * through the callback. getDataClass names the type loadData delivers for each kind, and cleanup
 * closes the decoded stream for the data URL kind.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ByteArrayLoader;

/**
 * kind selects the source. 0 means input is a Context and data is a content Uri. 1 means input is
 * a byte array converted by the ByteArrayLoader.Converter in data. Any other value means input is a data URL
 * string.
 */
public final class MultiSourceFetcher implements DataFetcher {
   /**
    * Requests only the _data column, which is the column loadData reads the file path from.
    */
   public static final String[] PROJECTION;
   public final int kind;
   public final Object input;
   /**
    * For kinds 0 and 1 this holds the Uri or the converter given at construction. For the data URL
    * kind, loadData stores the decoded stream here so cleanup can close it.
    */
   public Object data;

   public MultiSourceFetcher(int kind, Object input, Object data) {
      this.kind = kind;
      this.input = input;
      this.data = data;
   }

   /**
    * Builds the data URL kind. data stays null until loadData decodes the string.
    */
   public MultiSourceFetcher(String dataUrl, UtilityHub utilityHub) {
      this.kind = 2;
      this.input = dataUrl;
   }

   private final void cancelFile() {
   }

   private final void cleanupFile() {
   }

   @Override
   public final void cancel() {
      int kind = this.kind;
   }

   @Override
   public final void cleanup() {
      // Only the default kind holds a stream. A null data, as when decoding failed or loadData
      // never ran, skips the close, and an IOException on close is ignored.
      int kind = this.kind;
      switch(kind) {
         case 0:
         case 1:
            break;
         default:
            try {
               if (this.data != null) {
                  ((ByteArrayInputStream)this.data).close();
               }
            } catch (IOException e) {
            }
      }

   }

   @Override
   public final Class getDataClass() {
      int kind = this.kind;
      switch(kind) {
         case 0:
            return File.class;
         case 1:
            // For kind 1 the class comes from the converter, so it matches what convert returns.
            return ((ByteArrayLoader.Converter)this.data).getDataClass();
         default:
            return InputStream.class;
      }
   }

   @Override
   public final DataSource getDataSource() {
      int kind = this.kind;
      switch(kind) {
         case 0:
            return DataSource.LOCAL;
         case 1:
            return DataSource.LOCAL;
         default:
            return DataSource.LOCAL;
      }
   }

   private final void cancelBytes() {
   }

   private final void cleanupBytes() {
   }

   private final void cancelDataUrl() {
   }

   @Override
   public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
      int kind = this.kind;
      Object input = this.input;
      switch(kind) {
         case 0:
            // The content resolver may return a null cursor; path then stays null, and a
            // FileNotFoundException is reported.
            Cursor cursor = ((Context)input).getContentResolver().query((Uri)this.data, PROJECTION, null, null, null);
            String path = null;
            if (cursor != null) {
               try {
                  // Only the first row is read, and getColumnIndexOrThrow throws if _data is
                  // absent. The cursor is closed in finally even when a read throws.
                  if (cursor.moveToFirst()) {
                     path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                  }
               } finally {
                  cursor.close();
               }
            }

            // isEmpty treats both a null path and an empty path as not found.
            if (TextUtils.isEmpty(path)) {
               callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + this.data));
            } else {
               File file = new File(path);
               callback.onDataReady(file);
            }
            break;
         case 1:
            byte[] bytes = (byte[])input;
            callback.onDataReady(((ByteArrayLoader.Converter)this.data).convert(bytes));
            break;
         default:
            try {
               // The decoded stream is stored in data before delivery so cleanup can close it. An
               // IllegalArgumentException from decoding goes to onLoadFailed.
               callback.onDataReady(this.data = UtilityHub.decodeDataUrl((String)input));
            } catch (IllegalArgumentException e) {
               callback.onLoadFailed(e);
            }
      }

   }

   static {
      String[] projection = new String[]{"_data"};
      PROJECTION = projection;
   }
}
