/*
 * Stand-in for the Apptics feedback SDK's styleable of its annotation view (the SDK's generated R.styleable entry;
 * an outside SDK that no registry serves). The app's resources declare no attributes for that view, so the list
 * is empty: obtainStyledAttributes then hands IZAImageAnnotation an array with no entries.
 */
package unnamed;

public final class AnnotationStyleable {
    public static final int[] attributes = {};

    private AnnotationStyleable() {
    }
}
