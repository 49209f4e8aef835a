/*
 * Bundles the arguments of a settings screen's two panes into one three-argument composable
 * function. The kind chosen at construction picks the pane in invoke: kind 0 renders
 * ListPaneContent with the pane scope narrowed to a ListPaneScope, and any other kind renders
 * DetailPaneContent with the scope as a plain PaneScope. In both, the first argument is the pane's
 * data source, the second the composer and the third the change flags, which are passed on after
 * all stored arguments.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.settings.ui.ZDDetailPaneAlertHost;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsDestination;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class SettingsPaneContent implements Function3 {

    /**
     * 0 selects the list pane; every other value selects the detail pane.
     */
    public final int kind;

    public final ZDDetailPaneAlertHost alertHost;

    public final ZDSettingsDestination destination;

    /**
     * Change flags captured from the enclosing call, kept apart from the flags passed to invoke.
     */
    public final int changedFlags;

    public final ViewModelFactory2 firstFactory;

    public final ViewModelFactory2 secondFactory;

    public final ViewModelFactory2 thirdFactory;

    public final ViewModelFactory2 fourthFactory;

    public final boolean expanded;

    public final ViewModelFactory2 fifthFactory;

    public final ViewModelFactory2 sixthFactory;

    public final Function4 paneContent;

    /**
     * Stored as the general type; kind 0 requires an actual ListPaneScope or invoke fails with
     * ClassCastException.
     */
    public final PaneScope paneScope;

    public final CoroutineScope coroutineScope;

    public final Function1 onNavigate;

    public final Function0 onBack;

    public final Function1 onSelect;

    /**
     * Kind comes last in the parameter list, after all values forwarded to the panes.
     */
    public SettingsPaneContent(ZDDetailPaneAlertHost alertHost, ZDSettingsDestination destination, int changedFlags, ViewModelFactory2 firstFactory, ViewModelFactory2 secondFactory, ViewModelFactory2 thirdFactory, ViewModelFactory2 fourthFactory, boolean expanded, ViewModelFactory2 fifthFactory, ViewModelFactory2 sixthFactory, Function4 paneContent, PaneScope paneScope, CoroutineScope coroutineScope, Function1 onNavigate, Function0 onBack, Function1 onSelect, int kind) {
        this.kind = kind;
        this.alertHost = alertHost;
        this.destination = destination;
        this.changedFlags = changedFlags;
        this.firstFactory = firstFactory;
        this.secondFactory = secondFactory;
        this.thirdFactory = thirdFactory;
        this.fourthFactory = fourthFactory;
        this.expanded = expanded;
        this.fifthFactory = fifthFactory;
        this.sixthFactory = sixthFactory;
        this.paneContent = paneContent;
        this.paneScope = paneScope;
        this.coroutineScope = coroutineScope;
        this.onNavigate = onNavigate;
        this.onBack = onBack;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                {
                    ListPaneScope listPaneScope = (ListPaneScope) this.paneScope;
                    LoadableSource loadableSource = (LoadableSource) obj;
                    Composer composer = (Composer) obj2;
                    // Unboxing throws NullPointerException if the third argument is null.
                    int changed = (Integer) obj3;
                    return ZDSettingsScreenKt.ListPaneContent(this.alertHost, this.destination, this.changedFlags, this.firstFactory, this.secondFactory, this.thirdFactory, this.fourthFactory, this.expanded, this.fifthFactory, this.sixthFactory, this.paneContent, listPaneScope, this.coroutineScope, this.onNavigate, this.onBack, this.onSelect, loadableSource, composer, changed);
                }
            default:
                {
                    // The detail pane expects an ExtendedProvider as its first argument where the
                    // list pane expects a LoadableSource.
                    ExtendedProvider extendedProvider = (ExtendedProvider) obj;
                    Composer composer = (Composer) obj2;
                    int changed = (Integer) obj3;
                    return ZDSettingsScreenKt.DetailPaneContent(this.alertHost, this.destination, this.changedFlags, this.firstFactory, this.secondFactory, this.thirdFactory, this.fourthFactory, this.expanded, this.fifthFactory, this.sixthFactory, this.paneContent, this.paneScope, this.coroutineScope, this.onNavigate, this.onBack, this.onSelect, extendedProvider, composer, changed);
                }
        }
    }
}
