package unnamed;

/**
 * Plain mutable holder. Fields are assigned directly, with no range checks on latitude or
 * longitude.
 */
public final class LatLngPoint extends AnimationVector2Base {
    public BoundsHolder point;
    public double latitude;
    public double longitude;
}
