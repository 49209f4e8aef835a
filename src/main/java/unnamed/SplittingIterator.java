/*
 * Lazily splits a character sequence at each character the separator matcher in splitter.delegate
 * accepts. It strips from both ends of each piece the characters the trimmer accepts. hasNext
 * computes and caches the next piece, and next returns it and clears the cache. Empty pieces are
 * kept: splitting on commas, "a,,b" gives "a", "", "b", "a," gives "a", "", and "" gives one empty
 * piece.
 */
package unnamed;

import java.util.Iterator;

public final class SplittingIterator implements Iterator {

    public final CharSequence sequence;
    public final AccountSsoClient splitter;
    public final ColorUtils trimmer;
    /**
     * Where the next search starts; -1 once the end of the input has been consumed.
     */
    public int offset;
    /**
     * Pieces still allowed. When it reaches 1, the next piece takes the rest of the input.
     */
    public int limit;
    public IteratorState state;
    public String nextValue;

    public SplittingIterator(AccountSsoClient accountSsoClient, DataHolder dataHolder, CharSequence charSequence) {
        this.state = IteratorState.NOT_READY;
        this.offset = 0;
        this.limit = Integer.MAX_VALUE;
        this.splitter = accountSsoClient;
        this.trimmer = (ColorUtils) dataHolder.value;
        this.sequence = charSequence;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // A FAILED state means an earlier computation threw partway, so further use is refused.
        ComposeNodeSetters.checkState(this.state != IteratorState.FAILED);
        // Ordinal 0 returns the cached piece without recomputing, ordinal 2 returns false, and any
        // other state computes a new piece.
        int iOrdinal = this.state.ordinal();
        if (iOrdinal != 0) {
            if (iOrdinal != 2) {
                // Marked FAILED during computation, so an exception escaping below leaves the
                // iterator unusable instead of half-updated.
                this.state = IteratorState.FAILED;
                int start = this.offset;
                String substring;
                while (true) {
                    int end = this.offset;
                    if (end == -1) {
                        this.state = IteratorState.DONE;
                        substring = null;
                        break;
                    }
                    samplingInterval separator = (samplingInterval) this.splitter.delegate;
                    CharSequence charSequence = this.sequence;
                    int length = charSequence.length();
                    ComposeNodeSetters.checkPositionIndex(end, length);
                    // Find the next separator at or after the current offset
                    while (true) {
                        if (end >= length) {
                            end = -1;
                            break;
                        }
                        if (separator.matchesChar(charSequence.charAt(end))) {
                            break;
                        }
                        end++;
                    }
                    // With no separator left, the piece runs to the end, and offset -1 makes the
                    // following call finish.
                    if (end == -1) {
                        end = charSequence.length();
                        this.offset = -1;
                    } else {
                        this.offset = end + 1;
                    }
                    int nextOffset = this.offset;
                    if (nextOffset == start) {
                        // Separator right at the start: step past it and search again
                        nextOffset++;
                        this.offset = nextOffset;
                        if (nextOffset > charSequence.length()) {
                            this.offset = -1;
                        }
                        continue;
                    }
                    ColorUtils trimmer;
                    while (true) {
                        trimmer = this.trimmer;
                        // Trimming moves start forward and end backward past trimmer characters,
                        // never letting them cross.
                        if (start >= end || !trimmer.matchesChar(charSequence.charAt(start))) {
                            break;
                        }
                        start++;
                    }
                    for (; end > start && trimmer.matchesChar(charSequence.charAt(end - 1)); end--) {}
                    int remaining = this.limit;
                    // Example with limit 2 on "a,b,c": the first piece "a" drops limit to 1, so
                    // the second piece spans from index 2 to the end, giving "b,c".
                    if (remaining == 1) {
                        // The last allowed piece takes the rest of the input
                        end = charSequence.length();
                        this.offset = -1;
                        for (; end > start && trimmer.matchesChar(charSequence.charAt(end - 1)); end--) {}
                    } else {
                        this.limit = remaining - 1;
                    }
                    substring = charSequence.subSequence(start, end).toString();
                    break;
                }
                this.nextValue = substring;
                if (this.state != IteratorState.DONE) {
                    this.state = IteratorState.READY;
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Calls hasNext to produce the piece, then resets the state so the following hasNext
        // computes afresh.
        if (hasNext()) {
            this.state = IteratorState.NOT_READY;
            String str = this.nextValue;
            this.nextValue = null;
            return str;
        }
        MultiProvider.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Pieces cannot be removed from the source.
        throw new UnsupportedOperationException();
    }
}
