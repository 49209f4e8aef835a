/*
 * Kotlin zero-argument function whose result depends on the variant fixed at construction; both
 * forms are built from the captured flag.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.insights.ui.ZDDiagnosticInsightsContentKt;

import kotlin.jvm.functions.Function0;

public final class ConditionalSupplier
implements Function0 {
    public final int variant;
    public final boolean flag;

    public ConditionalSupplier(int n, boolean bl) {
        this.variant = n;
        this.flag = bl;
    }

    @Override
    public final Object invoke() {
        // Variant 0 returns the flag itself as a Boolean; every other variant returns
        // insightsState(flag).
        switch (this.variant) {
            case 0: {
                return this.flag;
            }
            default: {
                return ZDDiagnosticInsightsContentKt.insightsState(this.flag);
            }
        }
    }
}
