package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Placeable.PlacementScope;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument function over a captured list, with its behaviour fixed by mode. Mode 0 treats the
 * argument as a placement scope and places every Placeable at the origin with zero z-index, then
 * returns Unit. Any other mode only looks up the element at the given index and returns null.
 */
public final class ListContentAction implements Function1 {
    public final int mode;
    public final ArrayList items;

    public ListContentAction(ArrayList arrayList, int i) {
        this.mode = i;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        ArrayList arrayList = this.items;
        switch (i) {
            case 0:
                PlacementScope scope = (PlacementScope) obj;
                // An empty list gives lastIndex -1, so nothing is placed; a list of three places
                // indices 0, 1 and 2 in order.
                int lastIndex = arrayList.size() - 1;
                if (lastIndex >= 0) {
                    int i2 = 0;
                    while (true) {
                        scope.place((Placeable) arrayList.get(i2), 0, 0, 0.0f);
                        if (i2 == lastIndex) {
                            break;
                        }
                        i2++;
                    }
                }
                return Unit.INSTANCE;
            default:
                arrayList.get(((Number) obj).intValue());
                return null;
        }
    }
}
