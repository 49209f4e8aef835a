/*
 * Converts packed color longs to ZDColor and holds a shared ColorScheme whose supplier creates a
 * Compose mutable state that starts at false.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDColor;

public abstract class ColorUtils2 {
    public static final ColorScheme colorConverter;
    
    static {
        colorConverter = new ColorScheme(() -> androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy())); // ValueSupplier case 27
    }
    
    public static final ZDColor toColor(final long n) {
        // Red, green and blue are scaled to 0–255 and truncated, so 0.5 gives 127; alpha is passed
        // on unscaled.
        return new ZDColor((int)(BoxedIntValue.red(n) * 255.0f), (int)(BoxedIntValue.green(n) * 255.0f), (int)(BoxedIntValue.blue(n) * 255.0f), BoxedIntValue.alpha(n));
    }
}
