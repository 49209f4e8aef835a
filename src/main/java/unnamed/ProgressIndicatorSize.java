/*
 * Two fixed progress indicator sizes, each pairing a diameter with a stroke width; Large doubles
 * both values of Small, 80 and 8 against 40 and 4.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProgressIndicatorSize {
    Small(40.0f, 4.0f),
    Large(80.0f, 8.0f);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final float diameter;
    private final float strokeWidth;

    ProgressIndicatorSize(float diameter, float strokeWidth) {
        this.diameter = diameter;
        this.strokeWidth = strokeWidth;
    }

    public final float getDiameter() {
        return this.diameter;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }
}
