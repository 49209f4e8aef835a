/*
 * Packs one of three composable render calls into a single three-argument function object. Each
 * constructor fixes kind and stores two captured values plus an int position. Invoke later appends
 * the runtime scope, Composer and change flags, then forwards everything to the matching render
 * function.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.comments.views.SendAttachmentViewKt;
import com.zoho.dashboards.components.ZDComposeWebViewKt;
import com.zoho.dashboards.components.ZDNavigableSplitViewPanelKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DelegatingComposable3 implements Function3 {
    public final int kind;
    public final int position;
    public final Object firstArg;
    public final Object secondArg;

    public DelegatingComposable3(List list, Function1 function1, int i) {
        this.kind = 0;
        this.firstArg = list;
        this.position = i;
        this.secondArg = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Object obj4 = this.secondArg;
        Object obj5 = this.firstArg;
        // What firstArg and secondArg hold depends on kind, so the casts below hold only for
        // values stored by the matching constructor. Kind 0 pairs a list with a callback, kind 1 a
        // layout info with a document, and kind 2 two content functions. The third runtime
        // argument must be a non-null Integer, or unboxing throws.
        switch (i) {
            case 0:
                return SendAttachmentViewKt.renderAttachmentCard((List) obj5, this.position, (Function1) obj4, (InsightsContext) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ZDComposeWebViewKt.renderWebViewLabel((DashWebLayoutItemInfo) obj5, (ReportDocument) obj4, this.position, (WebContentScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return ZDNavigableSplitViewPanelKt.renderWeightedSplit(this.position, (Function2) obj5, (Function2) obj4, (SplitPanelScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    public DelegatingComposable3(int i, Function2 function2, Function2 function22) {
        this.kind = 2;
        this.position = i;
        this.firstArg = function2;
        this.secondArg = function22;
    }

    public DelegatingComposable3(DashWebLayoutItemInfo dashWebLayoutItemInfo, ReportDocument reportDocument, int i) {
        this.kind = 1;
        this.firstArg = dashWebLayoutItemInfo;
        this.secondArg = reportDocument;
        this.position = i;
    }
}
