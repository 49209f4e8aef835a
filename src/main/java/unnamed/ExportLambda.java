package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.export.ExportFragment;
import com.zoho.dashboards.export.ExportPresenter;

import kotlin.jvm.functions.Function2;

/**
 * Wraps one of two ExportFragment composable bodies as a (Composer, Int) function over a fixed
 * flag, presenter and fragment. Mode 0 renders the PDF preview scaffold, and any other mode
 * renders the themed dashboards content. Both get the same three captured values, followed by the
 * composer and int passed to invoke.
 */
public final class ExportLambda implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final ExportPresenter presenter;
    public final ExportFragment fragment;

    public ExportLambda(boolean z, ExportPresenter exportPresenter, ExportFragment exportFragment, int i) {
        this.mode = i;
        this.enabled = z;
        this.presenter = exportPresenter;
        this.fragment = exportFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing assumes the second argument is a non-null Integer.
        int intValue = (Integer) obj2;
        switch (this.mode) {
            case 0:
                boolean z = this.enabled;
                ExportPresenter exportPresenter = this.presenter;
                ExportFragment exportFragment = this.fragment;
                return ExportFragment.pdfPreviewScaffold(z, exportPresenter, exportFragment, composer, intValue);
            default:
                boolean z2 = this.enabled;
                ExportPresenter exportPresenter2 = this.presenter;
                ExportFragment exportFragment2 = this.fragment;
                return ExportFragment.dashboardsThemeContent(z2, exportPresenter2, exportFragment2, composer, intValue);
        }
    }
}
