/*
 * One-argument callback bound to a PivotVisualViewModel and a SparkLine. It forwards its argument
 * to updateVisualState and returns Unit. Kind 0 passes a VisualDataType in the third position with
 * last argument 60. Any other kind passes a ZDColor in the fourth position with last argument 58.
 */
package unnamed;

import com.zoho.zdcore.zdcommon.libs.ZDColor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SyncCallback implements Function1 {

    public final PivotVisualViewModel syncHandler;
    public final SparkLine source;

    public SyncCallback(PivotVisualViewModel visualSyncHandler, SparkLine source, int i) {
        this.kind = i;
        this.syncHandler = visualSyncHandler;
        this.source = source;
    }

    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // An argument of another type fails this cast with ClassCastException.
                VisualDataType type = (VisualDataType) obj;
                PivotVisualViewModel.updateVisualState(this.syncHandler, this.source, type, null, null, null, null, 60);

                return Unit.INSTANCE;
            default:
                ZDColor comparison = (ZDColor) obj;
                PivotVisualViewModel.updateVisualState(this.syncHandler, this.source, null, comparison, null, null, null, 58);

                return Unit.INSTANCE;
        }

    }
}
