/*
 * Copies BoxedIntValue.defaultValue into a static constant once, when this class is first
 * initialized.
 */
package unnamed;

public abstract class DefaultDurationHolder {

    public static final long defaultDuration;

    static {
        int i = BoxedIntValue.stability;
        defaultDuration = BoxedIntValue.defaultValue;
    }
}
