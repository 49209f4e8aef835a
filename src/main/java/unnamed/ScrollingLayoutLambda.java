/*
 * Captures every argument of ScrollingLayout.Layout, including its three flag ints, so that
 * invoking it with a Composer repeats the same call and returns Unit. Only the flag values are
 * transformed on the way.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ScrollingLayoutLambda implements Function2 {
    public final Function0 header;
    public final Modifier2 modifier;
    public final ResizableState scrollState;
    public final float flingThreshold;
    public final boolean reverseLayout;
    public final MenuState flingBehavior;
    public final long startOffset;
    public final long endOffset;
    public final long pixelSize;
    public final Function2 onScrollFinished;
    public final Function2 secondaryContent;
    public final ModifierConfig colors;
    public final ComposableLambda placeholder;
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    /**
     * Arguments are stored as given, with no checks; n, n2 and n3 become changedFlags,
     * changedFlags1 and defaultFlags.
     */
    public ScrollingLayoutLambda(Function0 header, Modifier2 modifier, ResizableState resizableState, float f, boolean bl, MenuState menuState, long l, long l2, long l3, Function2 function2, Function2 function22, ModifierConfig modifierConfig, ComposableLambda composableLambda2, int n, int n2, int n3) {
        this.header = header;
        this.modifier = modifier;
        this.scrollState = resizableState;
        this.flingThreshold = f;
        this.reverseLayout = bl;
        this.flingBehavior = menuState;
        this.startOffset = l;
        this.endOffset = l2;
        this.pixelSize = l3;
        this.onScrollFinished = function2;
        this.secondaryContent = function22;
        this.colors = modifierConfig;
        this.placeholder = composableLambda2;
        this.changedFlags = n;
        this.changedFlags1 = n2;
        this.defaultFlags = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // changedFlags gains bit 0 before spreading, changedFlags1 is spread unchanged, and
        // defaultFlags passes straight through. For example, changedFlags 6 becomes 7 before
        // spreadBits.
        int n = UiUtils.spreadBits(this.changedFlags | 1);
        int n2 = UiUtils.spreadBits(this.changedFlags1);
        ScrollingLayout.Layout(this.header, this.modifier, this.scrollState, this.flingThreshold, this.reverseLayout, this.flingBehavior, this.startOffset, this.endOffset, this.pixelSize, this.onScrollFinished, this.secondaryContent, this.colors, this.placeholder, composer, n, n2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
