/*
 * Crop failure thrown when a sampled bitmap cannot be loaded.
 */
package unnamed;

import android.net.Uri;

public final class CropLoadException extends CropException {
    public CropLoadException(Uri uri, String str) {
        // The message joins the URI and the detail text with a CRLF.
        super("crop: Failed to load sampled bitmap: " + uri + "\r\n" + str);
    }

    public CropLoadException(String str) {
        super(str);
    }
}
