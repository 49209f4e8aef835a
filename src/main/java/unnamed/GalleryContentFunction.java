/*
 * Adapts one of two gallery composables to a two-argument function. The first argument is a
 * ComposerScope and the second an Integer, and both are passed on with the stored model, search
 * state, content callback and index. Kind 0 calls updateDashboardsContent, and any other kind
 * calls updateDashboardListChrome.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryDestinationContentKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GalleryContentFunction implements Function2 {
    public final int kind;
    public final GalleryContentModel context;
    public final SearchUiState state;
    public final Function1 content;
    public final int index;

    public GalleryContentFunction(GalleryContentModel aVar, SearchUiState searchUiState, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.context = aVar;
        this.state = searchUiState;
        this.content = function1;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        SearchUiState searchUiState = this.state;
        GalleryContentModel aVar = this.context;
        // Unboxing throws NullPointerException if obj2 is null, and ClassCastException if it is
        // not an Integer.
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return ZDGalleryDestinationContentKt.updateDashboardsContent(aVar, searchUiState, this.content, index, (ComposerScope) obj, intValue);
            default:
                return ZDGalleryDestinationContentKt.updateDashboardListChrome(aVar, searchUiState, this.content, index, (ComposerScope) obj, intValue);
        }
    }
}
