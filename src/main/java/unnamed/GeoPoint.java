package unnamed;

public final class GeoPoint {
    
    public double latitude;
    public double longitude;
    
    // Out-of-range coordinates are ignored and leave the field at 0
    public GeoPoint(double latitude, double longitude) {
        // The bounds are inclusive, so exactly ±90 and ±180 are kept. NaN fails both checks and
        // also leaves 0.
        if (latitude <= 90 && latitude >= -90) {
            this.latitude = latitude;
        }
        if (longitude <= 180 && longitude >= -180) {
            this.longitude = longitude;
        }
    }
}
