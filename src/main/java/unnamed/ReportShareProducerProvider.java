/*
 * Share producer provider for the report screen. create passes the share view state and coroutine
 * scope to the report activity's static factory and returns the sharing view model it builds.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import com.zoho.dashboards.zdapp.report.ZDReportActivity;
import com.zoho.dashboards.zdfeature.share.viewmodel.ZDShareProducerProvider;

public final class ReportShareProducerProvider implements ZDShareProducerProvider {

    @Override
    public final SharingViewModel create(ShareViewState shareViewState, CoroutineScope scope) {
        return ZDReportActivity.createShareSheetState(shareViewState, scope);
    }
}
