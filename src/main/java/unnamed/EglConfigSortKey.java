/*
 * Sort key for candidate EGL configs. Keys are compared in turn: primary value, secondary value,
 * enabled flag, then priority. The config itself never takes part in the comparison.
 */
package unnamed;

import javax.microedition.khronos.egl.EGLConfig;

public final class EglConfigSortKey implements Comparable {
    public final PixelFormat primaryKey;
    public final EglSurfaceType secondaryKey;
    public final EGLConfig config;
    public final boolean enabled;
    public final int priority;

    public EglConfigSortKey(PixelFormat primaryKey, EglSurfaceType secondaryKey, boolean enabled, int priority, EGLConfig config) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
        this.enabled = enabled;
        this.priority = priority;
        this.config = config;
    }

    @Override
    public final int compareTo(Object o) {
        EglConfigSortKey other = (EglConfigSortKey) o;
        int value = this.primaryKey.value;
        int value2 = other.primaryKey.value;
        // Ascending order: a smaller primary value sorts first.
        int c = value < value2 ? -1 : value == value2 ? 0 : 1;
        if (c != 0) {
            return c;
        }
        int value3 = this.secondaryKey.value;
        int value4 = other.secondaryKey.value;
        int c2 = value3 < value4 ? -1 : value3 == value4 ? 0 : 1;
        if (c2 != 0) {
            return c2;
        }
        boolean otherEnabled = other.enabled;
        boolean thisEnabled = this.enabled;
        // false sorts before true. For example, this enabled and other disabled gives 1, so this
        // sorts after.
        int c3 = thisEnabled == otherEnabled ? 0 : thisEnabled ? 1 : -1;
        if (c3 != 0) {
            return c3;
        }
        int otherPriority = other.priority;
        int thisPriority = this.priority;
        // A lower priority sorts first.
        int c4 = thisPriority < otherPriority ? -1 : thisPriority == otherPriority ? 0 : 1;
        if (c4 != 0) {
            return c4;
        }
        // Keys equal on all four fields compare as 0 even when their configs differ, so a stable
        // sort keeps their input order.
        return 0;
    }
}
