/*
 * Function1 that, given a RenderPass, draws the primary list and then the secondary list in order,
 * with the pass marked active only while they draw. Kind 0 treats the items as DrawCommand and
 * every other kind treats them as LayerCommand. Afterwards it reads the MutableState and returns
 * Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ListenerNotifier implements Function1 {
    public final int kind;
    public final ArrayList primary;
    public final List secondary;
    public final MutableState state;

    public ListenerNotifier(MutableState mutableState3, ArrayList arrayList, List list, boolean z, int i) {
        this.kind = i;
        this.state = mutableState3;
        this.primary = arrayList;
        this.secondary = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        List list = this.secondary;
        ArrayList arrayList = this.primary;
        MutableState mutableState3 = this.state;
        Unit unit = Unit.INSTANCE;
        RenderPass renderPass = (RenderPass) obj;
        switch (i) {
            case 0:
                // active is true only while the draw calls run and is reset right after them.
                renderPass.active = true;
                // Each size is read once before its loop, so neither list may change size while it
                // is drawn.
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    ((DrawCommand) arrayList.get(i2)).draw(renderPass);
                }
                int size2 = list.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    ((DrawCommand) list.get(i3)).draw(renderPass);
                }
                renderPass.active = false;
                // The value is discarded. Reading the state registers it with any active snapshot
                // read observer, so a later change can make that observer run again.
                mutableState3.getValue();
                break;
            default:
                // Same steps as kind 0, with LayerCommand items.
                renderPass.active = true;
                int size3 = arrayList.size();
                for (int i4 = 0; i4 < size3; i4++) {
                    ((LayerCommand) arrayList.get(i4)).draw(renderPass);
                }
                int size4 = list.size();
                for (int i5 = 0; i5 < size4; i5++) {
                    ((LayerCommand) list.get(i5)).draw(renderPass);
                }
                renderPass.active = false;
                mutableState3.getValue();
                break;
        }
        return unit;
    }
}
