/*
 * Abstract base whose only behavior is calling UiUtils's constructor with 0.
 */
package unnamed;

public abstract class IntBaseAdapter extends UiUtils {
    protected IntBaseAdapter() {
        super(0);
    }
}
