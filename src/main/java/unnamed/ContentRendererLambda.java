/*
 * Renders a one-unit spacer in the captured state's color, as a three-argument composable content
 * lambda. All five branches of invoke run the same steps, so caseIndex does not change the result.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContentRendererLambda implements Function3 {
    public final int caseIndex;
    public final RenderState state;

    public ContentRendererLambda(RenderState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        RenderState state = this.state;
        switch (caseIndex) {
            case 0: {
                // p1 must be a ContentScope, p2 the Composer and p3 a Number; a wrong type throws
                // ClassCastException before anything is drawn.
                ContentScope contentScope = (ContentScope) p1;
                ((Number) p3).intValue();
                // getClass only forces a NullPointerException on a null scope; the scope is not
                // used further.
                contentScope.getClass();
                // The modifier argument is null, and the trailing 48 and 1 go to Spacer unchanged.
                // The color is read from state on every invocation.
                DashboardReportKt.Spacer(null, 1.0F, state.color, (Composer) p2, 48, 1);
                return unit;
            }
            case 1: {
                ContentScope contentScope = (ContentScope) p1;
                ((Number) p3).intValue();
                contentScope.getClass();
                DashboardReportKt.Spacer(null, 1.0F, state.color, (Composer) p2, 48, 1);
                return unit;
            }
            case 2: {
                ContentScope contentScope = (ContentScope) p1;
                ((Number) p3).intValue();
                contentScope.getClass();
                DashboardReportKt.Spacer(null, 1.0F, state.color, (Composer) p2, 48, 1);
                return unit;
            }
            case 3: {
                ContentScope contentScope = (ContentScope) p1;
                ((Number) p3).intValue();
                contentScope.getClass();
                DashboardReportKt.Spacer(null, 1.0F, state.color, (Composer) p2, 48, 1);
                return unit;
            }
            default: {
                ContentScope contentScope = (ContentScope) p1;
                ((Number) p3).intValue();
                contentScope.getClass();
                DashboardReportKt.Spacer(null, 1.0F, state.color, (Composer) p2, 48, 1);
                return unit;
            }

        }
    }
}
