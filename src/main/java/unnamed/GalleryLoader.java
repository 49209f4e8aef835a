package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GalleryLoader {
    public final GalleryStore store;

    public GalleryLoader(GalleryStore store) {
        this.store = store;
    }

    public final Object createGallery(ArrayList firstList, ArrayList secondList, GalleryContinuation continuation) {
        // Each call builds a fresh entity named "Gallery", and both lists go with it into one
        // update.
        OrganizationEntity organizationEntity = new OrganizationEntity(0L, "Gallery", null, false, false, null, null, false, false, false, false, 0, 0L, 16380);
        GalleryStore galleryStore = this.store;
        Object result = CoroutineCalls.execute(galleryStore.backend, continuation, new DataStoreUpdateLambda(galleryStore, organizationEntity, firstList, secondList, null, 3));
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // COROUTINE_SUSPENDED is returned unchanged so the caller suspends. Any completed result
        // is replaced by Unit.
        if (result != coroutineSingletons) {
            result = unit;
        }
        return result == coroutineSingletons ? result : unit;
    }
}
