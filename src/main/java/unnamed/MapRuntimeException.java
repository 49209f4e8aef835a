/*
 * Unchecked exception whose constructors build messages from plain text, a Retrofit HTTP error, a
 * Parcel's read position, or a wrapped cause.
 */
package unnamed;

import android.os.Parcel;

public final class MapRuntimeException extends RuntimeException {
    public MapRuntimeException(
            String message
    ) {
        // Prefixes the caller's text with a fixed notice, so the message never equals the argument
        // alone.
        super("Map detected an error that would fail silently otherwise: ".concat(message));
    }

    /**
     * The message reads "HTTP", then status code and reason; e.g. a 404 with reason "Not Found"
     * gives "HTTP 404 Not Found".
     */
    public MapRuntimeException(retrofit2.HttpException httpException) {
        super("HTTP " + httpException.code() + " " + httpException.message());
        httpException.code();
        httpException.message();
    }

    public MapRuntimeException(Throwable cause) {
        super(cause);
    }

    /**
     * The no-argument form carries a fixed message about the initialization call needed before a
     * map view is created.
     */
    public MapRuntimeException() {
        super("\nUsing MapView requires calling MapLibre.getInstance(Context context, String apiKey, WellKnownTileServer wellKnownTileServer)" +
                " before inflating or creating the view.");
    }

    /**
     * Appends the parcel's read position and total data size, e.g. "bad tag Parcel: pos=12
     * size=40".
     */
    public MapRuntimeException(String message, Parcel in) {
        super(message + " Parcel: pos=" + in.dataPosition() + " size=" + in.dataSize());
    }

    public MapRuntimeException(String message, int code) {
        super(message);
    }

    public MapRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
