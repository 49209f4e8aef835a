/*
 * Wraps a platform DisplayCutout so callers get safe insets as InsetsCompat, with equality,
 * hashing and text form delegated to the wrapped cutout.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        this.cutout = displayCutout;
    }

    public final InsetsCompat getSafeInsets() {
        // From API level 30 the cutout's safe insets are converted through CutoutApi; older levels
        // get InsetsCompat.NONE.
        if (Build.VERSION.SDK_INT >= 30) return InsetsCompat.of(CutoutApi.safeInsets(this.cutout));
        return InsetsCompat.NONE;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) return false;
        Class class_ = object.getClass();
        Class class_2 = DisplayCutoutCompat.class;
        // Requires exactly this class, then compares the wrapped cutouts with their own equals. A
        // null cutout makes equals and hashCode throw NullPointerException.
        if (class_2 != class_) return false;
        DisplayCutoutCompat other = (DisplayCutoutCompat)object;
        return this.cutout.equals(other.cutout);
    }

    @Override
    public final int hashCode() {
        return this.cutout.hashCode();
    }

    @Override
    public final String toString() {
        // Produces DisplayCutoutCompat{...} around the cutout's own string form, or around null
        // when no cutout was given.
        StringBuilder stringBuilder = new StringBuilder("DisplayCutoutCompat{");
        DisplayCutout displayCutout = this.cutout;
        stringBuilder.append(displayCutout);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

}
