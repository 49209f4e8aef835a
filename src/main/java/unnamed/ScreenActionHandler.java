/*
 * One Function1 that serves ten callbacks chosen by classId, each closing over the same two
 * MutableState slots. Most cases pass both states and the argument to a static screen helper and
 * return its result. Case 1 handles a layout change itself, storing the node's window Y position
 * and its height in the two states.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.zoho.dashboards.zdapp.tips.ZDTipsActivity;
import com.zoho.dashboards.zdcore.tips.ZDTipsChartId;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaActionEntriesKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDHomeScreenKt;
import com.zoho.dashboards.zdfeature.home.ui.ZDItemSortField;
import com.zoho.dashboards.zdfeature.home.ui.ZDItemSortMenuKt;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderEditorSheetKt;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreenKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationsScreenKt;
import com.zoho.dashboards.zdfeature.reports.ui.ZDReportScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.LayoutCoordinates;

public final class ScreenActionHandler implements Function1 {
    public final int classId;
    /**
     * Whatever the field names say, case 1 reads and writes Float values through these two states.
     */
    public final MutableState $svgUrl;
    public final MutableState $curveUrl;

    public ScreenActionHandler(MutableState mutableState3, MutableState mutableState32, int i) {
        this.classId = i;
        this.$svgUrl = mutableState3;
        this.$curveUrl = mutableState32;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Argument types differ by case; passing the wrong type for the selected classId throws
        // ClassCastException.
        switch (this.classId) {
            case 0:
                return ZDAskZiaActionEntriesKt.onFilterTypeSelected(this.$svgUrl, this.$curveUrl, (ViewType2) obj);
            case 1:
                LayoutCoordinates layoutChangeEvent = (LayoutCoordinates) obj;
                // localToWindow(0L) maps the node's origin to window coordinates. The low 32 bits
                // of the packed result are the float bits of the Y offset, so masking and
                // Float.intBitsToFloat recover it.
                float fIntBitsToFloat = Float.intBitsToFloat((int) (layoutChangeEvent.localToWindow(0L) & 4294967295L));
                // The size's low 32 bits hold the height as an int.
                float sizeHeight = (int) (layoutChangeEvent.getSize() & 4294967295L);
                // Both states are cast to Number, so they must already hold numbers. They are
                // rewritten only when either value has changed, so repeated layout passes at the
                // same position and height cause no state writes.
                if (((Number) this.$svgUrl.getValue()).floatValue() != fIntBitsToFloat
                        || ((Number) this.$curveUrl.getValue()).floatValue() != sizeHeight) {
                    this.$svgUrl.setValue(Float.valueOf(fIntBitsToFloat));
                    this.$curveUrl.setValue(Float.valueOf(sizeHeight));
                }
                return Unit.INSTANCE;
            case 2:
                return ZDFolderEditorSheetKt.onParentSelected(this.$svgUrl, this.$curveUrl, (Long) obj);
            case 3:
                return ZDHomeScreenKt.onItemDeleted(this.$svgUrl, this.$curveUrl, (ItemRef) obj);
            case 4:
                return ZDItemSortMenuKt.selectFieldAndShowDirections(this.$svgUrl, this.$curveUrl, (ZDItemSortField) obj);
            case 5:
                return ZDNotificationsScreenKt.toggleRowSelection(this.$svgUrl, this.$curveUrl, (NotificationDto2) obj);
            case 6:
                return ZDNotificationsScreenKt.addRowToSelection(this.$svgUrl, this.$curveUrl, (NotificationDto2) obj);
            case 7:
                return ZDReportScreenKt.selectDependentAlert(this.$svgUrl, this.$curveUrl, (ItemRef) obj);
            case 8:
                return ZDTipsActivity.selectChart(this.$svgUrl, this.$curveUrl, (ZDTipsChartId) obj);
            default:
                return ZDWorkspaceScreenKt.handleCatalogAlertDismiss(this.$svgUrl, this.$curveUrl, (IdentifiedItem) obj);
        }
    }
}
