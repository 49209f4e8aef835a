/*
 * Streams bytes from a FileHandle's random-access file into a Buffer, starting at a given position
 * and advancing it with each read. Several sources can share one handle. close lowers the handle's
 * openStreamCount under the handle's lock. Each read seeks and reads while synchronized on the
 * handle, so another source's seek cannot slip in between.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FileHandleSource implements Source {
    /**
     * Once set, close returns at once and read fails with the "closed" state error.
     */
    public boolean closed;
    public final FileHandle fileHandle;
    /**
     * Absolute file offset of the next byte. read adds the count it returns and leaves the
     * position unchanged when it returns -1.
     */
    public long position;

    public FileHandleSource(FileHandle fileHandle, long position) {
        this.fileHandle = fileHandle;
        this.position = position;
    }

    @Override
    public final void close() throws IOException {
        FileHandle fileHandle = this.fileHandle;
        if (this.closed) {
            return;
        }
        this.closed = true;
        ReentrantLock reentrantLock = fileHandle.lock;
        reentrantLock.lock();
        try {
            int openCount = fileHandle.openStreamCount - 1;
            fileHandle.openStreamCount = openCount;
            if (openCount != 0) {
                return;
            }
            if (!fileHandle.closed) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        // the file itself is closed once the handle is closed and no stream is left open
        synchronized (fileHandle) {
            fileHandle.randomAccessFile.close();
        }
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            sink.getClass();
            if (!this.closed) {
                FileHandle handle = this.fileHandle;
                long start = this.position;
                // A negative byteCount is rejected below; a byteCount of zero skips the loop and
                // returns 0.
                if (byteCount >= 0L) {
                    long end = byteCount + start;
                    long offset = start;
                    long result;
                    while (true) {
                        if (offset < end) {
                            Segment segment = sink.writableSegment(1);
                            byte[] data = segment.data;
                            int limit = segment.limit;
                            // Each pass asks for the smaller of the bytes still wanted and 8192
                            // minus the segment's limit. With a limit of 100 and 10000 bytes
                            // wanted, that is 8092.
                            int toRead = (int) Math.min(end - offset, 8192 - limit);
                            int bytesRead;
                            synchronized (handle) {
                                data.getClass();
                                handle.randomAccessFile.seek(offset);
                                bytesRead = 0;
                                // Repeats the file read until toRead bytes arrive or the file
                                // ends. The -1 is kept only when the file ended before any byte of
                                // this pass arrived.
                                while (bytesRead < toRead) {
                                    int count = handle.randomAccessFile.read(data, limit + bytesRead, toRead - bytesRead);
                                    if (count != -1) {
                                        bytesRead += count;
                                        continue;
                                    }
                                    if (bytesRead == 0) {
                                        bytesRead = -1;
                                    }
                                    break;
                                }
                            }
                            if (bytesRead != -1) {
                                segment.limit += bytesRead;
                                long readCount = bytesRead;
                                offset += readCount;
                                sink.size += readCount;
                                continue;
                            }
                            // A segment left empty at end of file is unlinked from the buffer and
                            // recycled, so the buffer holds no empty segment.
                            if (segment.pos == segment.limit) {
                                sink.head = segment.pop();
                                SegmentPool.recycle(segment);
                            }
                            // Reaching end of file before any byte of the whole call returns -1;
                            // otherwise the bytes gathered so far are returned. For example,
                            // reading 10 bytes at position 0 of a 4-byte file takes 4 bytes on the
                            // first pass, hits the end on the second, and returns 4 with the
                            // position moved to 4.
                            if (start == offset) {
                                result = -1L;
                                break;
                            }
                        }
                        result = offset - start;
                        break;
                    }
                    if (result != -1L) {
                        this.position += result;
                    }
                    return result;
                }
                Preconditions.failArgument(StringBuilderUtils.joinLong(byteCount, "byteCount < 0: "));
                return 0L;
            }
            Preconditions.failState("closed");
            return 0L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    // lets checked exceptions from the file pass through a method that declares none
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
