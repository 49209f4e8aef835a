package unnamed;

import android.view.View;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;
import androidx.compose.ui.platform.AndroidViewsHandler;
import androidx.compose.ui.platform.SemanticsUtils_androidKt;

import kotlin.jvm.functions.Function1;

/**
 * Compiled Compose helpers under the names and argument orders their callers use (R8 merged them into one class):
 * each is a thin call over the served compose library.
 */
public class ComposeUtils2 {

    /** The embedded Android view whose layout node has semantics id {@code id}, or null (compose-ui's lookup). */
    public static View semanticsIdToView(AndroidViewsHandler handler, int id) {
        return SemanticsUtils_androidKt.semanticsIdToView(handler, id);
    }

    /** compose-ui's rememberVectorPainter(image), at the caller's composer. */
    public static VectorPainter rememberVectorPainter(ImageVector image, Composer composer) {
        return VectorPainterKt.rememberVectorPainter(image, composer, 0);
    }

    /** compose-foundation's LazyColumn, compiled form: same parameters, changed bits and defaults mask. */
    public static void SurfaceComposable(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            boolean reverseLayout, Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
            FlingBehavior flingBehavior, boolean userScrollEnabled, OverscrollEffect overscrollEffect, Function1 content,
            Composer composer, int changed, int defaults) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, overscrollEffect, content, composer, changed, defaults);
    }

    /** compose-foundation's Spacer(modifier): an empty layout of the modifier's size (the callers' gaps). */
    public static void ApplyNodeModifier(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** compose's Offset.round(): the packed float offset's x and y rounded to the nearest int, packed as an IntOffset. */
    public static long roundPackedOffset(long packedOffset) {
        int x = Math.round(Float.intBitsToFloat((int) (packedOffset >>> 32)));
        int y = Math.round(Float.intBitsToFloat((int) packedOffset));
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}
