/*
 * Single-argument callback whose behavior is picked by kind. With kind 0, it reads a laid-out
 * row's coordinates and reports its bounds in root space to the state's onRowPositioned callback.
 * Any other kind fills a ConstraintScope from the state's leading selection. Every branch returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class PointerLambda implements Function1 {
    public final MenuItemState state;
    public final int kind;

    public PointerLambda(MenuItemState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        int currentKind = this.kind;
        Unit unit = Unit.INSTANCE;
        MenuItemState menuItemState = this.state;
        switch (currentKind) {
            case 0:
                LayoutCoordinates event = (LayoutCoordinates) p1;
                // getClass forces a NullPointerException on null input.
                event.getClass();
                Function1 geometryCallback = menuItemState.onRowPositioned;
                long srcRect = event.toRootOffset(0L);

                // The packed size holds width in the high 32 bits and height in the low 32 bits;
                // both are turned into floats.
                float h = (int)(event.getSize() >> 32);
                float v = (int)(event.getSize() & 0xFFFFFFFFL);
                // pack width and height as two float bit patterns into one long
                long packed = Float.floatToRawIntBits(v) & 0xFFFFFFFFL | (long) Float.floatToRawIntBits(h) << 32;

                // The rectangle runs from the root position of the local origin to the root
                // position of the bottom-right corner. Example: with no transform, a 100 by 40 row
                // at root 10,20 gives corners 10,20 and 110,60.
                geometryCallback.invoke(
                    RectSnapshot.fromPoints(
                        srcRect,
                        event.toRootOffset(packed)
                    )
                );

                return unit;

            // Any kind other than 0 treats the argument as a ConstraintScope.
            default:
                ConstraintScope scope = (ConstraintScope) p1;
                scope.getClass();
                PropertyKeys.setKind(scope, 3);
                PropertyKeys.setValue(menuItemState.leadingSelection.value, scope);
                return unit;
        }
    }

}
