/*
 * Builds one of two gallery services on each invoke, chosen by index. 0 gives a GalleryLoader over
 * the gallery DAO from the factory's lazily created database. Any other value gives a
 * GalleryCatalogueFetcher over a new ApiClient2 and EncryptedApiClient built from the factory's
 * context.
 */
package unnamed;

import com.zoho.zdcore.zddatabase.ZDGalleryDatabase;

import kotlin.jvm.functions.Function0;

public final class LazyDependencyProvider implements Function0 {
    public final int index;
    public final ManagerFactory factory;

    public LazyDependencyProvider(ManagerFactory managerFactory, int i) {
        this.index = i;
        this.factory = managerFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        ManagerFactory managerFactory = this.factory;
        switch (i) {
            case 0:
                return new GalleryLoader(((ZDGalleryDatabase) managerFactory.databaseLazy.getValue()).galleryDao());
            default:
                return new GalleryCatalogueFetcher(new ApiClient2(new EncryptedApiClient(managerFactory.context, false), 8));
        }
    }
}
