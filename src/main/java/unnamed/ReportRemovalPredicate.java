/*
 * Wraps a report entity in a one-argument function that tells whether a given report id matches
 * it. The variant picks which helper does the check.
 */
package unnamed;

import com.zoho.dashboards.database.DashboardDBHelper;
import com.zoho.dashboards.database.GalleryDBHelper;
import com.zoho.dashboards.database.ReportEntity;

import kotlin.jvm.functions.Function1;

/** Checks a report id against the captured entity through the dashboard or gallery helper. */
public final class ReportRemovalPredicate implements Function1 {
    public final int variant;
    public final ReportEntity entity;

    public ReportRemovalPredicate(ReportEntity entity, int variant) {
        this.variant = variant;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        ReportEntity entity = this.entity;
        // A non-Long argument fails this cast with ClassCastException, while null passes through
        // to the helper.
        Long reportId = (Long) value;
        boolean matches;
        switch (variant) {
            // Variant 0 uses DashboardDBHelper, and every other value falls to GalleryDBHelper.
            case 0:
                matches = DashboardDBHelper.matchesReportId(entity, reportId);
                break;
            default:
                matches = GalleryDBHelper.matchesReportId(entity, reportId);
                break;
        }
        return matches;
    }
}
