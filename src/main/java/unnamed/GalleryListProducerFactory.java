/*
 * Supplies gallery dashboard list producers, choosing their source by variant.
 */
package unnamed;

import com.zoho.dashboards.zdapp.gallery.ZDGalleryActivity;
import com.zoho.dashboards.zdapp.settings.ZDSettingsActivity;
import com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryDashboardListProducerProvider;
import kotlinx.coroutines.CoroutineScope;

public final class GalleryListProducerFactory implements ZDGalleryDashboardListProducerProvider {
    public final int variant;

    public GalleryListProducerFactory(int variant) {
        this.variant = variant;
    }

    @Override // com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryDashboardListProducerProvider
    public final DashboardListProducer create(long id, CoroutineScope scope) {
        int i = this.variant;
        if (i != 0) {
            return ZDSettingsActivity.createTimedFlow(id, scope);
        }
        return ZDGalleryActivity.provideStoreWithId(id, scope);
    }
}
