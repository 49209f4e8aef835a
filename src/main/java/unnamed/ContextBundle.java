/*
 * Groups a Bounds, a ScopeHandle and an AnimationSpec2, all fixed at construction, with a mutable
 * cachedId that stays null until something assigns it.
 */
package unnamed;

public final class ContextBundle {
    public final Bounds stateHolder;
    public final ScopeHandle scope;
    public final AnimationSpec2 spec;
    public Integer cachedId;

    public ContextBundle(Bounds stateHolder, ScopeHandle scope, AnimationSpec2 spec) {
        this.stateHolder = stateHolder;
        this.scope = scope;
        this.spec = spec;
    }
}
