/*
 * A Compose State that refreshes its value on every read. getValue takes the owner's current pair
 * and pushes a new target into the store, then returns the store's held value. valueMapper
 * converts each side of the pair, and specProvider picks the animation spec from the whole pair.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;

public final class SnapshotStateDelegate implements State {
    public final StateOwner owner;
    public final StateStore store;
    public Function1 specProvider;
    public Function1 valueMapper;

    public SnapshotStateDelegate(final StateOwner owner, final StateStore s, final Function1 specProvider, final Function1 valueMapper) {
        this.owner = owner;
        this.store = s;
        this.specProvider = specProvider;
        this.valueMapper = valueMapper;
    }

    public final void updateValue(final PairMatcher pairMatcher, final Object object, final AnimationVector vector) {
        final Object invoke = this.valueMapper.invoke(pairMatcher.getSecond());
        // While the owner's store is active, both initial and target are reset from the pair's
        // first and second values. Otherwise only the target is updated, and object and vector are
        // passed along.
        if (this.owner.store.isActive()) {
            this.store.updateInitialAndTarget(this.valueMapper.invoke(pairMatcher.getFirst()), invoke, (Transformer3)this.specProvider.invoke(pairMatcher));
        }
        else {
            this.store.updateTarget(invoke, (Transformer3)this.specProvider.invoke(pairMatcher), object, vector);
        }
    }

    @Override
    public Object getValue() {
        // Reads pass null for the extra value and the vector.
        this.updateValue(this.owner.store.current(), null, null);
        return this.store.stateHolder.getValue();
    }
}
