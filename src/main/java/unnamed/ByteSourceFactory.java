package unnamed;

/**
 * A content scale (the shape of Compose's ContentScale): the packed scale factor (x in the high 32 bits, y in the
 * low) that fits a source size into a destination size, both packed the same way.
 */
public interface ByteSourceFactory {
    long computeScale(long srcSize, long dstSize);
}
