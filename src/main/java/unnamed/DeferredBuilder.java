/*
 * A builder over a TreeStore whose state object is created lazily by ensureState. withIndex
 * ignores its argument and withListener only hands the key to R.b; both return the same builder.
 */
package unnamed;

public final class DeferredBuilder extends BaseBuilder {
    public StateHolder8 state;

    public DeferredBuilder(TreeStore treeStore) {
        super(treeStore);
    }

    @Override
    public final void execute() {
        // Going through ensureState makes sure the state exists before the switch map is read.
        ensureState();
        // reads the switch map, then always throws
        int[] switchMap = LayoutStateSwitchMap.$SwitchMap$unnamed$LayoutState;
        throw null;
    }

    @Override
    public final ScopeBase ensureState() {
        // The StateHolder8 is created on the first call, and later calls return that same
        // instance.
        if (this.state == null) {
            this.state = new StateHolder8();
        }
        return this.state;
    }

    @Override
    public final ConstraintBuilder withIndex(int index) {
        return this;
    }

    @Override
    public final ConstraintBuilder withListener(Callback2 key) {
        R.b(key);
        return this;
    }
}
