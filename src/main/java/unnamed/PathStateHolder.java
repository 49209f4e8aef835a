/*
 * Holds the last-seen offset, size, value array and packed index pair, and reports whether an
 * update changed any of them. applyState is separate: it pushes new data into a PathSegmentState
 * only when the given time is newer than that segment's timestamp.
 */
package unnamed;

public final class PathStateHolder {
    public final PathBuffer buffer;
    public PathSegmentState drawState;
    public long dimensions;
    public long lastUpdateTime;
    public long offset;
    public long size;
    public float[] values;

    public PathStateHolder() {
        PathBuffer poolHolder = DefaultFactory.DEFAULT;
        this.buffer = new PathBuffer();
        this.lastUpdateTime = -1L;
        this.size = 0L;
        this.offset = 0L;
    }

    public final void applyState(PathSegmentState path, long length, long color, float[] data, long time) {
        long previous = path.timestamp;
        // A timestamp of Long.MIN_VALUE counts as never updated, so the update applies. Otherwise
        // time must be strictly later: 10 over 7 applies, equal times do not.
        boolean z = time - previous > 0 || previous == Long.MIN_VALUE;
        if (z) {
            path.timestamp = time;
            path.update(path.preProcessDuration, path.postProcessDuration, length, color, data);
        }
    }

    public final boolean updateValues(long offset, long size, float[] values, int parentXIdx, int secondIdx) {
        boolean z = false;
        if (!IntOffsetUtils.isEqual(size, this.size)) {
            this.size = size;
            z = true;
        }
        if (!IntOffsetUtils.isEqual(offset, this.offset)) {
            this.offset = offset;
            z = true;
        }
        // Any non-null array counts as a change because its contents are not compared; null keeps
        // the stored array.
        if (values != null) {
            this.values = values;
            z = true;
        }
        // Packs the two ints into one long, parentXIdx high and secondIdx low, so 1 and 2 give
        // 0x100000002. The mask stops a negative secondIdx from filling the high bits.
        long j3 = ((long) parentXIdx << 32) | (secondIdx & 4294967295L);
        if (j3 != this.dimensions) {
            this.dimensions = j3;
            // Returns early, but size, offset and values have already been stored above.
            return true;
        }
        return z;
    }
}
