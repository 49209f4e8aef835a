/*
 * Contract for reading image metadata. It gives the Glide ImageType of an image from either a
 * ByteBuffer or an InputStream, and reads the orientation from a stream with a builder's help. Any
 * of these may throw IOException.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageTypeParser {
   int getOrientation(InputStream stream, ComponentBuilder builder) throws IOException;

   ImageHeaderParser.ImageType getTypeFromBuffer(ByteBuffer buffer) throws IOException;

   ImageHeaderParser.ImageType getTypeFromStream(InputStream stream) throws IOException;
}
