package unnamed;

/**
 * How a chart axis maps its values to positions: a numeric, ordinal or date-time scale, the polar
 * forms of the radar chart, or the point and band scales of category axes (bands for bars).
 */
public enum ScaleType {
    LINEAR,
    ORDINAL,
    DATETIME,
    POLAR_LINEAR,
    POLAR_POINT,
    POINT,
    BAND
}
