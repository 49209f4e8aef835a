/*
 * Draw callback that paints up to three styled ranges on the DrawScope it receives, always in the
 * order body, headings, footer. The body is always drawn, using start 0 and bodyIndex. Headings
 * and footer are drawn with their own index and count only when their style is non-null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class WriteOptionalSlots implements Function1 {

    public final DrawStyle bodyStyle;

    public final int bodyIndex;

    public final DrawStyle headingsStyle;

    public final int headingsIndex;

    public final int headingsCount;

    public final DrawStyle footerStyle;

    public final int footerIndex;

    public final int footerCount;

    public WriteOptionalSlots(DrawStyle body_style, int body_index, DrawStyle headings_style, int headings_index, int headings_count, DrawStyle footer_style, int footer_index, int footer_count) {
        this.bodyStyle = body_style;
        this.bodyIndex = body_index;
        this.headingsStyle = headings_style;
        this.headingsIndex = headings_index;
        this.headingsCount = headings_count;
        this.footerStyle = footer_style;
        this.footerIndex = footer_index;
        this.footerCount = footer_count;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // The body style is not null-checked, unlike the headings and footer styles.
        DrawScope.drawAt(drawScope, this.bodyStyle, 0, this.bodyIndex);
        DrawStyle drawStyle = this.headingsStyle;
        // A null headings style skips the draw, so headingsIndex and headingsCount are then never
        // read.
        if (drawStyle != null) {
            DrawScope.drawAt(drawScope, drawStyle, this.headingsIndex, this.headingsCount);
        }
        DrawStyle drawStyle2 = this.footerStyle;
        if (drawStyle2 != null) {
            DrawScope.drawAt(drawScope, drawStyle2, this.footerIndex, this.footerCount);
        }
        return Unit.INSTANCE;
    }
}
