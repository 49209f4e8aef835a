/*
 * Finds line ranges in the holder's text. computeIntArray gives the line at or after a position
 * and computeIntArrayFor gives the line ending at or before it; both skip runs of newlines.
 * isLineBreakBoundary marks where a line ends.
 */
package unnamed;

public final class LineBoundaryFinder extends AbstractHolder {
    public static LineBoundaryFinder INSTANCE;

    @Override
    public final int[] computeIntArray(int position) {
        int length = getText().length();
        if (length <= 0 || position >= length) {
            return null;
        }
        int i = 0;
        if (position >= 0) {
            i = position;
        }
        // Only newlines are skipped here. For "ab\ncd" from position 2 the scan stops at 3, and
        // the end scan below reaches 5, giving [3, 5).
        while (i < length && getText().charAt(i) == '\n' && (getText().charAt(i) == '\n' || (i != 0 && getText().charAt(i - 1) != '\n'))) {
            i++;
        }
        if (i >= length) {
            return null;
        }
        int i2 = i + 1;
        while (i2 < length && !isLineBreakBoundary(i2)) {
            i2++;
        }
        return setRange(i, i2);
    }

    @Override
    public final int[] computeIntArrayFor(int position) {
        int length = getText().length();
        if (length <= 0 || position <= 0) {
            return null;
        }
        int i = position;
        if (i > length) {
            i = length;
        }
        while (i > 0 && getText().charAt(i - 1) == '\n' && !isLineBreakBoundary(i)) {
            i--;
        }
        if (i <= 0) {
            return null;
        }
        int i3 = i - 1;
        // Walks back to the start of the line. For "ab\ncd" at position 3, i drops to 2 and i3
        // drops to 0, giving [0, 2).
        while (i3 > 0 && (getText().charAt(i3) == '\n' || (i3 != 0 && getText().charAt(i3 - 1) != '\n'))) {
            i3--;
        }
        return setRange(i3, i);
    }

    public final boolean isLineBreakBoundary(int position) {
        return position > 0 && getText().charAt(position - 1) != '\n' && (position == getText().length() || getText().charAt(position) == '\n');
    }

    public LineBoundaryFinder(int textCharSequence) {
        super(textCharSequence);
    }
}
