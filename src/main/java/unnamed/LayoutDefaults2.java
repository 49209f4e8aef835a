/*
 * Holds shared defaults for paged layout measurement: a zero-spacing config and a MeasuredPage
 * built with zero offsets and paddings and horizontal orientation. measureOffset turns a page
 * index into a non-negative offset, using a MeasuredPage's paddings, spacing, viewport start and
 * size. rememberValueHolder keeps a saved LazyDimension across compositions and refreshes its
 * value lambda on every call.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;

public abstract class LayoutDefaults2 {

    public static final SpacingConfig defaultSpacing = new SpacingConfig(0);

    public static final MeasuredPage defaultState;

    static {
        Orientation orientation = Orientation.Horizontal;
        UtilityHub placement = UtilityHub.modeEleven;
        ItemList items = new ItemList(2);
        CoroutineContextHolder scope = CoroutineScopes.createScope(EmptyCoroutineContext.INSTANCE);
        long constraint = DurationFactory.packConstraints(
            0,
            0,
            0,
            0,
            15);

        defaultState = new MeasuredPage(
            0,
            0,
            0,
            orientation,
            0,
            0,
            0,
            placement,
            items,
            scope,
            defaultSpacing,
            constraint
        );
    }

    /**
     * Computes i × (after + before) − viewportStartOffset + spacing − after, then subtracts the
     * main-axis size and floors the result at 0. The size is the high 32 bits of getSize() when
     * horizontal and the low 32 bits otherwise. With after 10, before 5, start 20, spacing 8 and
     * width 100, index 10 gives 150 − 20 + 8 − 10 − 100 = 28, while index 2 gives −92 and so 0.
     */
    public static final long measureOffset(final MeasuredPage measuredPage, final int i) {
        final int afterContentPadding =  measuredPage.afterContentPadding;
        final int beforeContentPadding = measuredPage.beforeContentPadding;
        long spaceBetweenPages = measuredPage.spacing;
        long j = (((long)i) * ((long)(afterContentPadding + beforeContentPadding)) + -measuredPage.viewportStartOffset + spaceBetweenPages - (long)afterContentPadding);
        int n;
        if ( measuredPage.orientation ==  Orientation.Horizontal) {
            n = (int)( measuredPage.getSize() >> 32);
        }
        else {
            n = (int)( measuredPage.getSize() & 0xFFFFFFFFL);
        }
        // For n of 0 or more, coerceIn(0, 0, n) is 0, so the whole size n is subtracted; a
        // negative n makes coerceIn throw because its bounds are reversed.
        long constrainvalue = j - (long)(n - RangesKt.coerceIn(0, 0, n));
        if (constrainvalue < 0L) {
            return 0;
        }
        return constrainvalue;
    }

    /**
     * Bit 0 of flags means index was not supplied, so index falls back to 0.
     */
    public static final LazyDimension rememberValueHolder(int index, final Function0 function0, final Composer composerImpl, int flags) {
        if ((flags & 0x1) != 0x0) {
            index = 0;
        }
        final Object[] array = new Object[0];
        final TaggedHolder2 saver = LazyDimension.saver;
        // The non-short-circuit | makes all three changed calls run on every composition, which
        // keeps the composer's recorded values in step. The supplier is rebuilt when any of these
        // inputs changes or when nothing has been remembered yet.
        boolean invalid = composerImpl.changed(index) | composerImpl.changed(0.0f) | composerImpl.changedInstance(function0);
        Object remembered = composerImpl.rememberedValue();
        if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            final DeferredValueSupplier supplier = new DeferredValueSupplier(function0, index);
            composerImpl.updateRememberedValue(supplier);
            remembered = supplier;
        }
        // The remembered supplier is handed to NetworkUtils.rememberSaved as its factory, together
        // with an empty inputs array and LazyDimension.saver.
        final LazyDimension asLazyDimension = (LazyDimension) NetworkUtils.rememberSaved(array, saver, (Function0) remembered, composerImpl, 0);

        // The lambda is set after retrieval so that a restored or reused holder still reads the
        // newest function0.
        asLazyDimension.lazyValue.setValue(function0);

        return asLazyDimension;
    }
}
