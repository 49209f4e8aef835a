/*
 * Adapts a segmenter to Android's SegmentFinder by forwarding each boundary query with the offset
 * unchanged.
 */
package unnamed;

import android.text.SegmentFinder;

public final class SegmentFinderAdapter extends SegmentFinder {
    public final TaggedHolder2 segmenter;

    public SegmentFinderAdapter(TaggedHolder2 segmenter) {
        this.segmenter = segmenter;
    }

    /**
     * The next end boundary maps to nextNonWhitespaceIndex and the next start boundary to
     * nextNonWhitespace; the previous pair maps the other way round.
     */
    public final int nextEndBoundary(int offset) {
        return this.segmenter.nextNonWhitespaceIndex(offset);
    }

    public final int nextStartBoundary(int offset) {
        return this.segmenter.nextNonWhitespace(offset);
    }

    public final int previousEndBoundary(int offset) {
        return this.segmenter.previousNonWhitespace(offset);
    }

    public final int previousStartBoundary(int offset) {
        return this.segmenter.previousNonWhitespaceIndex(offset);
    }
}
