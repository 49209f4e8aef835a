/*
 * Base for InteractiveBase subclasses that always report not interactive; subclasses cannot
 * override this.
 */
package unnamed;

public abstract class NonInteractiveBase extends InteractiveBase {
    @Override
    public final boolean isInteractive() {
        return false;
    }
}
