/*
 * Builder that collects a Uri, flags and an extras Bundle and produces a ContentInfoCompat.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface ShareBuilder {
    void setData(Uri uri);
    void setFlags(int flags);
    void setExtras(Bundle extras);
    androidx.core.view.ContentInfoCompat build();
}
