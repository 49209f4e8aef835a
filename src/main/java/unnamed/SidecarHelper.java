package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.window.sidecar.SidecarInterface;
import androidx.window.sidecar.SidecarProvider;

public abstract class SidecarHelper {

    /**
     * Returns the sidecar implementation for the application context.
     *
     * @param context any context of the application
     */
    public static SidecarInterface getSidecar(Context context) {
        context.getClass();
        // Only the application context is passed, never the caller's context.
        return SidecarProvider.getSidecarImpl(context.getApplicationContext());
    }

    /**
     * Returns the sidecar API version, or {@code null} when it is empty or the sidecar
     * is not available.
     */
    public static SemanticVersion getSidecarApiVersion() {
        try {
            String v = SidecarProvider.getApiVersion();
            // isEmpty treats null and "" alike, so both return null.
            if (!TextUtils.isEmpty(v)) {
                SemanticVersion defaultVersion = SemanticVersion.DEFAULT;
                return CommonUtils.parseVersion(v);
            }
            return null;
        } catch (NoClassDefFoundError | UnsupportedOperationException e) {
            return null;
        }
    }
}
