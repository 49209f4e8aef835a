/*
 * GIF decoder for input streams. canDecode accepts a stream only when animation is not disabled
 * and the header parsers report a GIF. decode then buffers the whole stream in memory and hands a
 * wrapped ByteBuffer to the buffer decoder.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StreamGifDecoder implements DataDecoder {
    public final ComponentBuilder arrayPool;
    public final GifBufferDecoder gifDecoder;
    public final ArrayList parsers;

    public StreamGifDecoder(ArrayList arrayList, GifBufferDecoder gifBufferDecoder, ComponentBuilder componentBuilder) {
        this.parsers = arrayList;
        this.gifDecoder = gifBufferDecoder;
        this.arrayPool = componentBuilder;
    }

    @Override // unnamed.DataDecoder
    public final DecodedResource decode(Object obj, int i, int i2, DecodeOptions decodeOptions) {
        InputStream inputStream = (InputStream) obj;
        // Reads in 16 KB chunks until read returns -1; the stream itself is not closed here.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        byte[] byteArray;
        try {
            byte[] bArr = new byte[16384];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(bArr, 0, read);
            }
            byteArrayOutputStream.flush();
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // Level 5 is Log.WARN. A read failure is logged and turned into a null result instead
            // of being thrown.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            byteArray = null;
        }
        if (byteArray == null) {
            return null;
        }
        // Width and height pass unchanged to the buffer decoder.
        return this.gifDecoder.decode(ByteBuffer.wrap(byteArray), i, i2, decodeOptions);
    }

    @Override // unnamed.DataDecoder
    public final boolean canDecode(Object obj, DecodeOptions decodeOptions) throws IOException {
        InputStream inputStream = (InputStream) obj;
        // The && short-circuits, so the stream header is not read when animation is disabled.
        return !((Boolean) decodeOptions.get(GifDecodeOptions.disableAnimation)).booleanValue() && CommonUtils.getImageType(this.parsers, inputStream, this.arrayPool) == ImageHeaderParser.ImageType.GIF;
    }
}
