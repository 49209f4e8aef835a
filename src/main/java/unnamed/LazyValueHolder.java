/*
 * Immutable pair read through Toggleable: isEnabled returns the flag and getValue the object, both
 * set once in the constructor and never changed.
 */
package unnamed;

public final class LazyValueHolder implements Toggleable {
    public final Object mSubstate;
    public final boolean mFlag;

    public LazyValueHolder(Object value, boolean flag) {
        this.mSubstate = value;
        this.mFlag = flag;
    }

    @Override // unnamed.Toggleable
    public final boolean isEnabled() {
        return this.mFlag;
    }

    @Override // unnamed.Toggleable
    public final Object getValue() {
        return this.mSubstate;
    }
}
