/*
 * Pixel format constants whose stored int codes differ from their declaration order.
 */
package unnamed;

public enum PixelFormat {
    Format16Bit(3),
    Format32BitNoAlpha(1),
    Format32BitAlpha(2),
    Format24Bit(0),
    Unknown(4);

    int value;

    PixelFormat(int i) {
        this.value = i;
    }
}
