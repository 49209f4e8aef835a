/*
 * Applies three draw styles to a DrawScope, each over its own from/to pair, in the fixed order
 * first, second, third, and returns Unit so it can serve as a draw callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class ThreeRangeApplier implements Function1 {
    public final DrawStyle first;
    public final int firstFrom;
    public final int firstTo;
    public final DrawStyle second;
    public final int secondFrom;
    public final int secondTo;
    public final DrawStyle third;
    public final int thirdFrom;
    public final int thirdTo;

    public ThreeRangeApplier(DrawStyle first, int firstFrom, int firstTo, DrawStyle second, int secondFrom, int secondTo, DrawStyle third, int thirdFrom, int thirdTo) {
        this.first = first;
        this.firstFrom = firstFrom;
        this.firstTo = firstTo;
        this.second = second;
        this.secondFrom = secondFrom;
        this.secondTo = secondTo;
        this.third = third;
        this.thirdFrom = thirdFrom;
        this.thirdTo = thirdTo;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a DrawScope; anything else fails the cast before any style is
        // applied.
        DrawScope drawScope = (DrawScope) obj;
        DrawScope.applyDrawStyle(drawScope, this.first, this.firstFrom, this.firstTo);
        DrawScope.applyDrawStyle(drawScope, this.second, this.secondFrom, this.secondTo);
        // The calls run in sequence, so where ranges overlap the third style is applied last.
        DrawScope.applyDrawStyle(drawScope, this.third, this.thirdFrom, this.thirdTo);
        return Unit.INSTANCE;
    }
}
