/*
 * Value pair of a window size class and a posture, with equals, hashCode and toString over both.
 * The fields must be non-null because equals and hashCode call methods on them.
 */
package unnamed;

public final class WindowInfo2 {

    public final WindowSizeClass windowSizeClass;
    public final WindowPosture windowPosture;

    public WindowInfo2(WindowSizeClass windowSizeClass, WindowPosture windowPosture) {
        this.windowSizeClass = windowSizeClass;
        this.windowPosture = windowPosture;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WindowInfo2) {
                WindowInfo2 info = (WindowInfo2) other;
                // Each field is compared with its own equals; a null field in this object throws
                // NullPointerException.
                if (this.windowSizeClass.equals(info.windowSizeClass) &&
                        this.windowPosture.equals(info.windowPosture)) {
                    return true;
                }
                return false;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 * sizeClassHash + postureHash, so swapping the values
        // usually changes the result.
        return this.windowSizeClass.hashCode() * 31 + this.windowPosture.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is WindowAdaptiveInfo, which differs from the class name.
        return "WindowAdaptiveInfo(windowSizeClass=" + this.windowSizeClass +
                ", windowPosture=" + this.windowPosture + ")";
    }
}
