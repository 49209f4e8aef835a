/*
 * A static method that forwards each argument unchanged to Compose's LazyColumn, so code written
 * in the composer-passing calling convention can emit a lazy vertical list. It keeps no state.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Compose's LazyColumn in the compiled form the lowered callers use (same parameter order, then the composer, the
 * changed flags and the defaults mask, which LazyColumn itself applies).
 */
public final class LazyLists {
    /**
     * Private, so this holder of one static method is never instantiated.
     */
    private LazyLists() {
    }

    public static void column(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1<? super LazyListScope, Unit> content,
            Composer composer, int changed, int defaults) {
        // The changed flags and defaults mask pass through untouched, so any parameter whose
        // defaults bit is set gets LazyColumn's own default and the value passed in that position
        // is ignored.
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, overscrollEffect, content, composer, changed, defaults);
    }
}
