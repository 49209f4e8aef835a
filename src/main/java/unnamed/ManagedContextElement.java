/*
 * Coroutine context element that also acts as an item list provider backed by an ItemSourceState.
 * It registers under the single static KEY, so adding it to a context replaces any element already
 * held under that key. The other context operations go to the standard element defaults.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ManagedContextElement implements ItemListProvider, ContextMarker, CoroutineContext.Element {
    public static final ManagedContextKey KEY = new ManagedContextKey();
    public final ItemSourceState source;

    public ManagedContextElement(ItemSourceState itemSourceState) {
        this.source = itemSourceState;
    }

    @Override // kotlin.coroutines.CoroutineContext.Element
    public final Object fold(Object obj, Function2 function2) {
        // A single element folds by applying the operation once, with this element.
        return function2.invoke(obj, this);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext.Element
    public final CoroutineContext.Key getKey() {
        return KEY;
    }

    @Override
    public final List listItems(Integer num) {
        return this.source.getItems();
    }

    @Override // kotlin.coroutines.CoroutineContext.Element
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override // kotlin.coroutines.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public final boolean isEnabled() {
        // The enabled flag is read on every call, so a change in source shows at once.
        return this.source.enabled;
    }
}
