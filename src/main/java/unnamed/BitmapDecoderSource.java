/*
 * Declares what a bitmap source must provide: decoding with given BitmapFactory.Options, the Glide
 * image type and orientation (both may throw IOException), and stopGrowingBuffers.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface BitmapDecoderSource {

   Bitmap decodeBitmap(BitmapFactory.Options options);

   ImageHeaderParser.ImageType getImageType() throws IOException;

   int getImageOrientation() throws IOException;

   void stopGrowingBuffers();
}
