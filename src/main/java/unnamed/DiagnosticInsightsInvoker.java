/*
 * Captures seven values for one of two ZDDiagnosticInsightsContentKt entry points and replays them
 * when invoked with a Composer and an Integer. Variant 0 calls H and any other value calls k. Both
 * targets get the same stored values, followed by the composer and the unboxed int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

public final class DiagnosticInsightsInvoker implements Function2 {
    public final int variant;
    public final int primaryValue;
    public final int secondaryValue;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final Function4 headerContent;
    public final Function5 bodyContent;
    public final int changedMask;

    /**
     * The variant is the last constructor argument, after the changed mask. Swapping the two picks
     * the wrong target or passes the wrong mask.
     */
    public DiagnosticInsightsInvoker(int i2, int i3, boolean z, boolean z2, Function4 function4, Function5 function5, int i4, int i5) {
        this.variant = i5;
        this.primaryValue = i2;
        this.secondaryValue = i3;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
        this.headerContent = function4;
        this.bodyContent = function5;
        this.changedMask = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument must be an Integer. Any other type throws ClassCastException
                // before the target runs.
                intValue = ((Integer) obj2).intValue();
                return ZDDiagnosticInsightsContentKt.H(this.primaryValue, this.secondaryValue, this.primaryFlag, this.secondaryFlag, this.headerContent, this.bodyContent, this.changedMask, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                intValue = ((Integer) obj2).intValue();
                return ZDDiagnosticInsightsContentKt.k(this.primaryValue, this.secondaryValue, this.primaryFlag, this.secondaryFlag, this.headerContent, this.bodyContent, this.changedMask, composer2, intValue);
        }
    }
}
