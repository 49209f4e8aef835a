/*
 * No-argument callback that forwards the captured function and chat entry to one of two export
 * handlers, chosen by the index fixed at construction.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActionEntriesKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ZiaActionSupplier implements Function0 {
    public final int index;
    public final Function1 function;
    public final AskZiaExportVisualViewChatEntry context;

    public ZiaActionSupplier(Function1 function, AskZiaExportVisualViewChatEntry context, int index) {
        this.index = index;
        this.function = function;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        AskZiaExportVisualViewChatEntry context = this.context;
        Function1 function = this.function;
        // Index 0 calls onExportSelected and every other index calls onExportClick; the handler's
        // return value becomes this call's result.
        switch (index) {
            case 0:
                return ZDAskZiaActionEntriesKt.onExportSelected(function, context);
            default:
                return ZDAskZiaActionEntriesKt.onExportClick(function, context);
        }
    }
}
