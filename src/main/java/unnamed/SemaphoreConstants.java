/*
 * Shared values for a semaphore implementation: four named marker objects, plus two tuning numbers
 * read from the named kotlinx.coroutines system properties.
 */
package unnamed;

public abstract class SemaphoreConstants {

    public static final EmptyMarker brokenToken;

    public static final EmptyMarker cancelledToken;
    public static final int maxSpinCycles;

    public static final EmptyMarker permitToken;
    public static final int segmentSize;

    public static final EmptyMarker takenToken;

    static {
        int intSystemProperty;
        // Both tuning numbers are read only here, at class load, so changing a property afterwards
        // has no effect.
        intSystemProperty = AppUtils.getIntSystemProperty(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
        maxSpinCycles = intSystemProperty;
        permitToken = new EmptyMarker("PERMIT", 4);
        takenToken = new EmptyMarker("TAKEN", 4);
        brokenToken = new EmptyMarker("BROKEN", 4);
        cancelledToken = new EmptyMarker("CANCELLED", 4);
        segmentSize = AppUtils.getIntSystemProperty(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    }
}
