/*
 * Holds one shared UiUtils subclass instance, built with argument 19.
 */
package unnamed;

public final class SingletonFunction extends UiUtils {
    public static final SingletonFunction INSTANCE = new SingletonFunction(19);

    public SingletonFunction(int i) {
        super(i);
    }
}
