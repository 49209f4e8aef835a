/*
 * Abstract source of a spec's state, its change callback, and its enabled and visible flags.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class AnimationSpec3 {
    public abstract SpecState getState();

    public abstract Function1 getOnChange();

    public abstract boolean isEnabled();

    public abstract boolean isVisible();
}
