/*
 * Function2 that wraps two composable calls chosen by kind: 0 calls
 * ZDFolderEditorSheetKt.folderEditorFieldSectionContent and 1 calls
 * ZDGalleryGridsKt.successEmptyContent. Both receive the stored string, Modifier2, Function2 and
 * two ints, followed by the Composer and the unboxed Integer passed to invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.gallery.ui.ZDGalleryGridsKt;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderEditorSheetKt;

import kotlin.jvm.functions.Function2;

public final class FolderEditorLambda3 implements Function2 {
    public final int kind;
    public final String changed;
    public final Function2 flags;
    public final int modifier;
    public final Modifier2 tertiary;
    public final int defaultFlags;

    /**
     * The parameter order selects kind: the Function2 before the Modifier2 gives kind 1.
     */
    public FolderEditorLambda3(String changed, Function2 flags, Modifier2 tertiary, int modifier, int defaultFlags) {
        this.kind = 1;
        this.changed = changed;
        this.flags = flags;
        this.tertiary = tertiary;
        this.modifier = modifier;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The Modifier2 before the Function2 gives kind 0; the field named flags holds the Function2
     * and modifier holds an int.
     */
    public FolderEditorLambda3(String changed, Modifier2 tertiary, Function2 flags, int modifier, int defaultFlags) {
        this.kind = 0;
        this.changed = changed;
        this.tertiary = tertiary;
        this.flags = flags;
        this.modifier = modifier;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Constructors set only 0 or 1, and anything other than 0 takes the default branch.
        switch (this.kind) {
            case 0:
                return ZDFolderEditorSheetKt.folderEditorFieldSectionContent(this.changed, this.tertiary, this.flags, this.modifier, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ZDGalleryGridsKt.successEmptyContent(this.changed, this.tertiary, this.flags, this.modifier, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
