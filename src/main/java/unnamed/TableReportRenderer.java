/*
 * Composable lambda that renders table content through ComposeViewHelpers.renderTableContent,
 * using the captured section builder, item, enabled flag and content. The four-argument
 * constructor sets mode 0, which renders only when the composer's S returns true and otherwise
 * calls V. The five-argument constructor sets mode 1, which always renders and passes the flags
 * from UiUtils.spreadBits(1).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.reportView.viewHandlers.table.ZDTableReportKt$ZDReportTable$2$1$1$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TableReportRenderer implements Function2 {
    public final boolean enabled;
    public final Function2 content;
    public final int mode;
    public final ZDTableReportKt$ZDReportTable$2$1$1$1 item;
    public final SheetSectionBuilder state;

    public TableReportRenderer(SheetSectionBuilder sheetSectionBuilder, ZDTableReportKt$ZDReportTable$2$1$1$1 zDTableReportKt$ZDReportTable$2$1$1$1, boolean z16, Function2 function2) {
        this.mode = 0;
        this.state = sheetSectionBuilder;
        this.item = zDTableReportKt$ZDReportTable$2$1$1$1;
        this.enabled = z16;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean z16;
                // The second flag is false only when the low two bits equal 2; for example 2 gives
                // false, while 0 and 3 give true.
                if ((intValue & 3) != 2) {
                    z16 = true;
                } else {
                    z16 = false;
                }
                // Only bit 0 of the incoming int is passed to S, together with that flag.
                int intValue2 = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.S(intValue2, z16)) {
                    ComposeViewHelpers.renderTableContent(this.state, this.item, this.enabled, this.content, composerImpl, 0);
                } else {
                    composerImpl.V();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeViewHelpers.renderTableContent(this.state, this.item, this.enabled, this.content, composer2, UiUtils.spreadBits(1));
                return unit;
        }
    }

    /**
     * The trailing int only distinguishes this constructor from the other; its value is not
     * stored.
     */
    public TableReportRenderer(SheetSectionBuilder sheetSectionBuilder, ZDTableReportKt$ZDReportTable$2$1$1$1 zDTableReportKt$ZDReportTable$2$1$1$1, boolean z16, Function2 function2, int i3) {
        this.mode = 1;
        this.state = sheetSectionBuilder;
        this.item = zDTableReportKt$ZDReportTable$2$1$1$1;
        this.enabled = z16;
        this.content = function2;
    }
}
