/*
 * Builds and caches the subcomposed measurables for each item index of a lazy layout. Every
 * density, unit-conversion and layout call is forwarded unchanged to the wrapped SubcomposeScope.
 * getItems checks the cache first. On a miss it asks the adapter for the item and its placeholder,
 * gets the item's content from ItemContentFactory, subcomposes it with the item as slot id, and
 * stores the result.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyItemSource
implements SourceFactory {
    public final ItemContentFactory provider;
    /**
     * Despite its name this is the SubcomposeScope that every override below delegates to.
     */
    public final SubcomposeScope density;
    public final LazyItemAdapter adapter;
    public final IntObjectCache cache;

    public LazyItemSource(ItemContentFactory itemContentFactory, SubcomposeScope subcomposeScope) {
        this.provider = itemContentFactory;
        this.density = subcomposeScope;
        // The adapter is fetched once here. Every later getItems call uses this same adapter
        // rather than invoking itemProvider again.
        this.adapter = (LazyItemAdapter)this.provider.itemProvider.invoke();
        IntMapDefaults.prepare();
        this.cache = new IntObjectCache();
    }

    @Override
    public final long dpPackedToPx(long l) {
        return this.density.dpPackedToPx(l);
    }

    @Override
    public final long packSp(float f) {
        return this.density.packSp(f);
    }

    @Override
    public final int dpToPxRounded(float f) {
        return this.density.dpToPxRounded(f);
    }

    @Override
    public final long pxPackedToDp(long l) {
        return this.density.pxPackedToDp(l);
    }

    /**
     * Results are cached per index for the life of this object. For example, a second getItems(3)
     * returns the stored list without subcomposing again. A null from the cache counts as a miss,
     * so that index is built again.
     */
    public final List getItems(int n) {
        List list;
        IntObjectCache itemCache = this.cache;
        List list2 = (List)itemCache.get(n);
        if (list2 != null) {
            return list2;
        }
        LazyItemAdapter lazyItemAdapter = this.adapter;
        Object object = lazyItemAdapter.getItem(n);
        Object object2 = lazyItemAdapter.getPlaceholder(n);
        // The item and its placeholder both go to the content factory, so the content can depend
        // on either.
        Function2 content = this.provider.getContent(n, object, object2);
        // The item object is the slot id, so the subcomposition is tied to the item and not to its
        // index.
        List list3 = this.density.subcompose(object, content);
        itemCache.put(n, list3);
        list = list3;
        return list;
    }

    @Override
    public final LayoutResult createSource(int n, int n2, Map map, Function1 function) {
        return this.density.createSource(n, n2, map, function);
    }

    @Override
    public final float getDensity() {
        return this.density.getDensity();
    }

    @Override
    public final float intToDp(int n) {
        return this.density.intToDp(n);
    }

    @Override
    public final int spToPxRounded(long l) {
        return this.density.spToPxRounded(l);
    }

    @Override
    public final float spToPxInternal(long l) {
        return this.density.spToPxInternal(l);
    }

    @Override
    public final float getFontScale() {
        return this.density.getFontScale();
    }

    @Override
    public final float dpToPx(float f) {
        return this.density.dpToPx(f);
    }

    @Override
    public final float spToPx(long l) {
        return this.density.spToPx(l);
    }

    @Override
    public final long pxToSp(float f) {
        return this.density.pxToSp(f);
    }

    @Override
    public final LayoutDirectionType getLayoutDirection() {
        return this.density.getLayoutDirection();
    }

    @Override
    public final float pxToDp(float f) {
        return this.density.pxToDp(f);
    }

    @Override
    public final LayoutResult createSourceWithListeners(int n, int n2, Map map, Function1 function, Function1 function2) {
        return this.density.createSourceWithListeners(n, n2, map, function, function2);
    }

    @Override
    public final boolean isLookingAhead() {
        return this.density.isLookingAhead();
    }
}
