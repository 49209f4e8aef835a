/*
 * Four-argument Compose content lambda bound to a FolderOptionPresenter and a FolderOptionView. On
 * invoke it casts its arguments to a ContentScope, a NodeHolder, the Composer and the Integer
 * change flags. It then passes them, with the bound pair, to one of two composable builders. Mode
 * 0 renders section content through FolderOptionFragment.sectionContent, and every other mode
 * renders the folder option table through FolderOptionFragmentKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.explorer.FolderOptionPresenter;
import com.zoho.dashboards.explorer.views.FolderOptionFragment;
import com.zoho.dashboards.explorer.views.FolderOptionFragmentKt;

import kotlin.jvm.functions.Function4;

public final class FolderOptionContentFunction implements Function4 {

    /**
     * Fixed at construction; only 0 is told apart from every other value.
     */
    public final int mode;
    public final FolderOptionPresenter presenter;
    public final FolderOptionView host;

    public FolderOptionContentFunction(FolderOptionPresenter presenter, FolderOptionView host, int i) {
        this.mode = i;
        this.presenter = presenter;
        this.host = host;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        int i = this.mode;
        FolderOptionPresenter folderOptionPresenter = this.presenter;
        switch (i) {
            case 0: {
                ContentScope $this$Section = (ContentScope) arg0;
                NodeHolder state = (NodeHolder) arg1;
                Composer composer = (Composer) arg2;
                // Unboxing throws if the fourth argument is null or not an Integer. The flags are
                // passed on unaltered.
                int changed = (Integer) arg3;
                FolderOptionView folderOptionView = this.host;
                return FolderOptionFragment.sectionContent(folderOptionPresenter, folderOptionView, $this$Section, state, composer, changed);
            }
            default: {
                ContentScope $this$FolderOptionTable = (ContentScope) arg0;
                NodeHolder state2 = (NodeHolder) arg1;
                Composer composer2 = (Composer) arg2;
                int changed = (Integer) arg3;
                FolderOptionView folderOptionView = this.host;
                return FolderOptionFragmentKt.folderOptionTable(folderOptionPresenter, folderOptionView, $this$FolderOptionTable, state2, composer2, changed);
            }
        }
    }
}
