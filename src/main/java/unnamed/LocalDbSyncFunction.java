/*
 * One Function1 class that serves as two event handlers, chosen by selector at construction.
 * invoke forwards the event, with the stored synchronizer, completion callback and block, to the
 * matching ZDKmpLocalDbSynchronizer handler.
 */
package unnamed;

import com.zoho.dashboards.common.LegacyKmpLocalDbFavoriteRequest;
import com.zoho.dashboards.common.LegacyReportDeletedEvent;
import com.zoho.dashboards.zdapp.di.ZDKmpLocalDbSynchronizer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LocalDbSyncFunction implements Function1 {
    public final int selector;
    public final Function3 block;
    public final Function0 onComplete;
    public final SyncScope synchronizer;

    public LocalDbSyncFunction(SyncScope syncScope, Function0 function0, Function3 function3, int i) {
        this.selector = i;
        this.synchronizer = syncScope;
        this.onComplete = function0;
        this.block = function3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selector 0 handles report deletions. Every other value treats the argument as a favorite
        // request, and an argument of the wrong type fails with ClassCastException.
        switch (this.selector) {
            case 0:
                return ZDKmpLocalDbSynchronizer.onReportDeletedEvent(this.synchronizer, this.onComplete, this.block, (LegacyReportDeletedEvent) obj);
            default:
                return ZDKmpLocalDbSynchronizer.onFavoriteRequest(this.synchronizer, this.onComplete, this.block, (LegacyKmpLocalDbFavoriteRequest) obj);
        }
    }
}
