/*
 * Maps a whole file read-only into memory and writes a buffer out to a file. Both methods close
 * the channel and the file in finally blocks that swallow close errors.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class MappedFiles {
    public static final int UNSET = 0;

    static {
        new AtomicReference<>();
    }

    public static MappedByteBuffer mapFile(File file) throws IOException {
        long size = file.length();
        // FileChannel.map cannot map more than Integer.MAX_VALUE bytes, so larger files fail here
        // with a clearer message.
        if (size > Integer.MAX_VALUE) {
            throw new IOException("File too large to map into memory");
        }
        // Empty files are rejected rather than mapped to a zero-length buffer.
        if (size == 0L) {
            throw new IOException("File unsuitable for memory mapping");
        }

        RandomAccessFile in = null;
        FileChannel ch = null;

        try {
            in = new RandomAccessFile(file, "r");
            ch = in.getChannel();
            MappedByteBuffer map =
                    ch.map(FileChannel.MapMode.READ_ONLY, 0L, size).load();
            return map;
        } finally {
            try {
                if (ch != null) ch.close();
            } catch (IOException ignore) { }
            try {
                if (in != null) in.close();
            } catch (IOException ignore) { }
        }
    }

    public static void writeBuffer(ByteBuffer buff, File file) throws IOException {
        // Only the position is reset, so the bytes from 0 up to the buffer's current limit are
        // written.
        buff.position(0);

        RandomAccessFile out = null;
        FileChannel ch = null;

        try {
            // Mode rw creates a missing file but does not truncate an existing one, so any bytes
            // past the buffer's length are kept.
            out = new RandomAccessFile(file, "rw");
            ch = out.getChannel();
            ch.write(buff);
            // force(false) flushes the file content to storage without forcing metadata.
            ch.force(false);
            ch.close();
            out.close();
        } finally {
            try {
                if (ch != null) ch.close();
            } catch (IOException ignore) { }
            try {
                if (out != null) out.close();
            } catch (IOException ignore) { }
        }
    }
}
