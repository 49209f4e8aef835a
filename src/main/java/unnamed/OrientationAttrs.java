/*
 * Single-entry attribute array; index 0 reads android:orientation.
 */
package unnamed;

public abstract class OrientationAttrs {
    public static final int[] ORIENTATION_ATTRS = {android.R.attr.orientation};
}
