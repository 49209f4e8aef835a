/*
 * Holds a default index constant of zero, set during class initialization.
 */
package unnamed;

public abstract class DefaultIndexHolder {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        new IntState(0);
    }
}
