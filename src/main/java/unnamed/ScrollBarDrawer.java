/*
 * Draw callback for a vertical scrollbar, chosen by kind. Any kind other than 0 forwards every
 * field and the draw scope to drawVerticalScrollbar. Kind 0 draws the bar itself. It sizes the bar
 * from the share of items that are visible and places it by how far the visible window reaches
 * into the list. It then clamps the bar's x to the draw width, logs the height and draws a rounded
 * rectangle in tint.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import android.content.res.Resources;

import com.zoho.dashboards.zdfeature.reports.utils.ModifierExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.LayoutDirection;

public final class ScrollBarDrawer implements Function1 {
    public final int kind;
    public final Bounds modifier;
    public final float startOffset;
    public final float endPadding;
    public final LayoutDirection scrollState;
    public final long tint;
    public final androidx.compose.runtime.State valueProvider;
    
    public ScrollBarDrawer(final Bounds modifier, final float startOffset, final float endPadding, final LayoutDirection scrollState, final long tint, final androidx.compose.runtime.State valueProvider, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.startOffset = startOffset;
        this.endPadding = endPadding;
        this.scrollState = scrollState;
        this.tint = tint;
        this.valueProvider = valueProvider;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                final androidx.compose.runtime.State valueProvider = this.valueProvider;
                final ContentDrawScope contentDrawScope = (ContentDrawScope)o;
                return ModifierExtensionsKt.drawVerticalScrollbar(this.modifier, this.startOffset, this.endPadding, this.scrollState, this.tint, valueProvider, contentDrawScope);
            }
            case 0: {
                final ContentDrawScope contentDrawScope2 = (ContentDrawScope)o;
                contentDrawScope2.getClass();
                final DrawScopeImpl drawScopeImpl = (DrawScopeImpl)contentDrawScope2;
                final DrawScope drawScope = drawScopeImpl.drawScope;
                drawScopeImpl.beginDraw();
                final Bounds modifier = this.modifier;
                float value;
                // A null modifier counts as a zero offset.
                if (modifier != null) {
                    value = modifier.state.getValue();
                }
                else {
                    value = 0.0f;
                }
                // The high 32 bits of the packed size hold the draw width as float bits; the low
                // 32 bits, read further down, hold the height.
                final float intBitsToFloat = Float.intBitsToFloat((int)(drawScope.getPackedSize() >> 32));
                final float n = this.startOffset + value;
                float n2;
                // Keeps the right edge within the draw width: a width of 300 with an offset of 320
                // gives 300.
                if (intBitsToFloat > n) {
                    n2 = n;
                }
                else {
                    n2 = intBitsToFloat;
                }
                // x position of the bar: clamped offset minus bar width and end padding
                final float n3 = n2 - drawScopeImpl.toPx(3.0f) - this.endPadding;

                final LayoutDirection scrollState = this.scrollState;
                final int startIndex = scrollState.viewport.items.getStartIndex();
                // The fraction of the list reached by the end of the visible window: start index
                // 20 with 10 of 100 items visible gives 0.3. A totalCount of 0 gives infinity or
                // NaN, since this is float division.
                final float n6 = (float)(scrollState.getLayoutInfo().visibleItems.size() + startIndex) / scrollState.getLayoutInfo().totalCount;
                // 3 dp in pixels, used for both corner radii.
                final float n7 = Resources.getSystem().getDisplayMetrics().density * 3.0f;
                // Bar height is the draw height times the visible share: 1000 px with 10 of 100
                // items visible gives 100.
                final float n8 = Float.intBitsToFloat((int)(drawScope.getPackedSize() & 4294967295L)) * scrollState.getLayoutInfo().visibleItems.size() / scrollState.getLayoutInfo().totalCount;
                final String message = "height = " + n8;
                final LogTree tree = AppLog.tree;
                tree.tag("Scroll Bar State");
                tree.log(message);
                // corner radius, top-left offset and size are packed as two floats in a long
                final long n9 = (long)Float.floatToRawIntBits(n7) << 32 | ((long)Float.floatToRawIntBits(n7) & 4294967295L);
                // Viewport size packs ints, so its low half is used as an integer height. With a
                // 1000 px viewport and the figures above, the bar top is 1000 × 0.3 − 100 = 200,
                // which puts its bottom at the 0.3 mark.
                final float n10 = (int)(scrollState.getLayoutInfo().getViewportSize() & 4294967295L) * n6 - n8;
                final long n11 = (long)Float.floatToRawIntBits(n3) << 32 | ((long)Float.floatToRawIntBits(n10) & 4294967295L);
                final long n13 = (long)Float.floatToRawIntBits(drawScopeImpl.toPx(3.0f)) << 32 | ((long)Float.floatToRawIntBits(n8) & 4294967295L);
                // Read on each invocation, so the drawn bar uses the state's current value.
                final float floatValue = ((Number)this.valueProvider.getValue()).floatValue();
                DrawScope.drawRoundedRect$default(contentDrawScope2, this.tint, n11, n13, n9, null, floatValue, 208);

                return Unit.INSTANCE;
            }
        }
    }
}
