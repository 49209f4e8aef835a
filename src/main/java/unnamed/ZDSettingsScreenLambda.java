/*
 * Captures the settings screen's state, destination, callbacks, coroutine scope, section scope and
 * a flag, and acts as a three-argument Compose lambda over a receiver, a Composer and change
 * flags. Mode 0 treats the receiver as a LoadableSource and calls listPaneScaffold; any other mode
 * treats it as an ExtendedProvider and calls listPaneContent. Both pass every captured value
 * through unchanged.
 */
package unnamed;

import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsDestination;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;

public final class ZDSettingsScreenLambda implements Function3 {

    public final int mode;
    public final ZDSettingsState state;
    public final ZDSettingsDestination destination;
    public final Function1 onNavigate;
    public final CoroutineScope navigator;
    public final SectionScope scope;
    public final Function1 onAction;
    public final Function0 onBack;
    public final boolean flag;

    public ZDSettingsScreenLambda(ZDSettingsState state, ZDSettingsDestination destination, Function1 onNavigate, CoroutineScope navigator,
            SectionScope scope, Function1 onAction, Function0 onBack, boolean flag, int mode) {

        this.mode = mode;
        this.state = state;
        this.destination = destination;
        this.onNavigate = onNavigate;
        this.navigator = navigator;
        this.scope = scope;
        this.onAction = onAction;
        this.onBack = onBack;
        this.flag = flag;
    }


    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Mode is fixed at construction, so one instance always takes the same branch.
        switch (this.mode) {
            case 0: {
                // This branch needs scope to be an InlineSectionScope; any other SectionScope
                // throws ClassCastException here, before the arguments are read.
                InlineSectionScope sectionScope = (InlineSectionScope) this.scope;

                LoadableSource source = (LoadableSource) receiver;
                Composer composer = (Composer) composerArg;
                // changedArg must be a non-null Integer, or the unboxing throws.
                int changed = (Integer) changedArg;
                return ZDSettingsScreenKt.listPaneScaffold(this.state, this.destination,
                        this.onNavigate, this.navigator, sectionScope, this.onAction, onBack,
                        this.flag, source, composer, changed);
            }

            default: {
                // This branch accepts any SectionScope as is, but its receiver must be an
                // ExtendedProvider.
                ExtendedProvider provider = (ExtendedProvider) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ZDSettingsScreenKt.listPaneContent(this.state, this.destination,
                        this.onNavigate, this.navigator, this.scope, this.onAction, this.onBack,
                        this.flag, provider, composer, changed);
            }
        }

    }
}
