/*
 * Map math helpers: a geographic bounds check that reports the first bad value through
 * Preconditions.invalidArgument, and a conversion from a Web Mercator tile row to latitude.
 */
package unnamed;

public final class MercatorUtils {
  public static void validateBounds(double latNorth, double lonEast, double latSouth, double lonWest) {
    if (Double.isNaN(latNorth) || Double.isNaN(latSouth)) {
      Preconditions.invalidArgument("latitude must not be NaN");
      return;
    }
    if (Double.isNaN(lonEast) || Double.isNaN(lonWest)) {
      Preconditions.invalidArgument("longitude must not be NaN");
      return;
    }
    if (Double.isInfinite(lonEast) || Double.isInfinite(lonWest)) {
      Preconditions.invalidArgument("longitude must not be infinite");
      return;
    }
    // Infinite latitudes fail here because they lie outside ±90.
    if (latNorth > 90.0 || latNorth < -90.0 || latSouth > 90.0 || latSouth < -90.0) {
      Preconditions.invalidArgument("latitude must be between -90 and 90");
      return;
    }
    if (latNorth < latSouth) {
      Preconditions.invalidArgument("latNorth cannot be less than latSouth");
      return;
    }
    if (lonEast < lonWest) {
      Preconditions.invalidArgument("lonEast cannot be less than lonWest");
    }
  }

  public static double tileYToLatitude(int zoomLevel, int y) {
    // Latitude is atan(sinh(π − 2πy/2^zoom)). For example, zoom 1 and y 1 give 0°, and y 0 gives
    // about 85.05°.
    double d = 3.141592653589793d - (6.283185307179586d * ((double) y)) / Math.pow(2.0d, (double) zoomLevel);
    return Math.toDegrees(Math.atan((Math.exp(d) - Math.exp(-d)) * 0.5d));
  }
}
