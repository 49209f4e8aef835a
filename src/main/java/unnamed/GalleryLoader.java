package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GalleryLoader {
    public final GalleryDao_Impl store;

    public GalleryLoader(GalleryDao store) {
        // The gallery DAO is Room's GalleryDao_Impl (the one implementation; its database is the backend).
        this.store = (GalleryDao_Impl) store;
    }

    public final Object createGallery(ArrayList firstList, ArrayList secondList, kotlin.coroutines.Continuation continuation) {
        // Each call builds a fresh entity named "Gallery", and both lists go with it into one
        // update. Every field after the name takes its default (the compiler's default mask 16380).
        OrganizationEntity organizationEntity = new OrganizationEntity(0L, "Gallery", "", false, false, "", "", false, false, false, false, 0, 0L, 0L);
        GalleryDao_Impl galleryStore = this.store;
        Object result = new DataStoreUpdateLambda(galleryStore, organizationEntity, firstList, secondList, 3).invoke(continuation);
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
