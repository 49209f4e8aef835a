/*
 * Supplies a view-model producer for a coroutine scope: kind 0 yields the gallery producer and
 * every other kind yields the settings producer.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import com.zoho.dashboards.zdapp.gallery.ZDGalleryActivity;
import com.zoho.dashboards.zdapp.settings.ZDSettingsActivity;
import com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryProducerProvider;

public final class GalleryOrSettingsProvider implements ZDGalleryProducerProvider {
	public final int kind;

	public GalleryOrSettingsProvider(int kind) {
		this.kind = kind;
	}

	@Override
	public final ViewModelContract create(CoroutineScope scope) {
		switch (this.kind) {
			case 0:
				return ZDGalleryActivity.createGalleryProducer(scope);
			// Any non-zero kind, including negative values, lands here.
			default:
				return ZDSettingsActivity.createSettingsProducer(scope);
		}
	}
}
