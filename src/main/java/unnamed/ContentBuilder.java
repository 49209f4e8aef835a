/*
 * Collects item intervals for a lazy list: the constructor runs the given builder block against
 * this instance, and each add call appends one ItemInterval to the intervals collection that
 * getIntervals exposes.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.LazyListScope;

public final class ContentBuilder extends AppUtils implements LazyListScope {

    public final ComplexColorCompat intervals = new ComplexColorCompat();

    public RootState rootState;

    /**
     * Field initializers run before this body, so intervals already exists when the builder block
     * adds to it, and it is filled before the constructor returns.
     */
    public ContentBuilder(Function1 function1) {
        function1.invoke(this);
    }

    @Override
    public final ComplexColorCompat getIntervals() {
        return this.intervals;
    }

    public final void addContent(Object key, String contentType, Function3 content) {
        // A null key gives no key factory at all, while contentType is always wrapped, even when
        // null.
        DispatchingLambda2 keyFactory = key != null ? new DispatchingLambda2(key, 20) : null;
        DispatchingLambda2 typeFactory = new DispatchingLambda2(contentType, 20);
        ItemContentLambda itemContent = new ItemContentLambda(content, 1);
        androidx.compose.runtime.internal.ComposableLambda composable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-857469575, true, itemContent);
        // The first argument is fixed at 1 here, whereas addItem passes its caller's value
        // through.
        this.intervals.add(1, new ItemInterval(keyFactory, typeFactory, composable));
    }

    public final void addItem(int i, Function1 function1, Function1 function12, Function4 function4) {
        this.intervals.add(i, new ItemInterval(function1, function12, function4));
    }
}
