/*
 * Computes one scroll coordinate from a cursor offset: it builds a reference point from the cursor
 * and half the screen size, asks screenSize2.positionFor for a position, and returns one component
 * of it, the axis depending on _mode.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ScrollOffsetCalculator {
    public final int _mode;
    public final Function2 offsetFunction;

    public ScrollOffsetCalculator(int mode, Function2 offsetFunction2) {
        this._mode = mode;
        this.offsetFunction = offsetFunction2;
    }

    // Points are packed into a long: x float bits in the high 32 bits, y float bits in the low 32 bits.
    public final float computeOffset(float cursorOffset, StateValue screenSize, StateValue screenSize2) {
        switch (this._mode) {
            case 0: {
                // getPackedScreenLocation is read as two ints, not float bits: the high int is
                // halved to a float. Mode 0 puts the cursor on y, so a high int of 400 and cursor
                // 120 give the point (200.0, 120.0), and the y of the result is returned.
                long halfWidthBits = Float.floatToRawIntBits((int) (screenSize.getPackedScreenLocation() >> 32) / 2.0F);
                // The low half is masked with 0xffffffffL so that sign extension of a negative bit
                // pattern does not overwrite x; the shift by 32 already drops the extended bits of
                // the high half.
                long combinedReference = Float.floatToRawIntBits(cursorOffset) & 0xffffffffL | halfWidthBits << 32;
                return Float.intBitsToFloat((int) (screenSize2.positionFor(screenSize, combinedReference) & 0xffffffffL));
            }
            default: {
                // For any _mode other than 0, the low int halved becomes y and the cursor becomes
                // x. A low int of 800 and cursor 120 give (120.0, 400.0), and the x of the result
                // is returned.
                float halfHeight = (int) (screenSize.getPackedScreenLocation() & 0xffffffffL) / 2.0F;
                long offsetBits = Float.floatToRawIntBits(cursorOffset);
                long combinedReference = Float.floatToRawIntBits(halfHeight) & 0xffffffffL | offsetBits << 32;
                return Float.intBitsToFloat((int) (screenSize2.positionFor(screenSize, combinedReference) >> 32));
            }
        }
    }
}
