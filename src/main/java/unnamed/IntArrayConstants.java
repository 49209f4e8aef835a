/*
 * Exposes one shared zero-length int array, created once at class load.
 */
package unnamed;

public abstract class IntArrayConstants {
    public static final int[] emptyIntArray;

    static {
        new androidx.collection.MutableIntList(0);
        emptyIntArray = new int[0];
    }
}
