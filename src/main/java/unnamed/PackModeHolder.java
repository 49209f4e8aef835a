/*
 * Series options whose pack mode starts as PACK and may be reassigned.
 */
package unnamed;

public final class PackModeHolder extends SeriesOptions {

    public SeriesShape packMode = SeriesShape.PACK;
}
