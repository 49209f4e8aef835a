/*
 * Packs many unrelated one-argument callbacks into one Function1 class, and the kind fixed at
 * construction selects the branch invoke runs. Most kinds forward the argument to a function
 * elsewhere. The inline kinds do the following: reject a deactivated tree node, test or narrow
 * coroutine context elements, install HTTP plugin hooks for content encoding and content
 * negotiation, stringify a wrapped value, and enable a database builder. Each branch casts the
 * argument to its own expected type, so pairing a kind with the wrong argument type throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.zoho.dashboards.comments.views.ComposerViewKt;
import com.zoho.dashboards.common.DashboardDataManager;
import com.zoho.dashboards.dashboardView.view.DashboardActivity;
import com.zoho.dashboards.dataModals.AppConfigModal;
import com.zoho.dashboards.zdcore.tips.ComposableSingletons$ZDTipsScreenKt;
import com.zoho.dashboards.zdcore.tips.ZDTipsChartId;
import com.zoho.dashboards.zdfeature.dashboard.ui.DashboardGridKt;
import com.zoho.dashboards.zdfeature.home.navigation.ZDDashboardNavigationContext;
import com.zoho.dashboards.zdfeature.home.navigation.ZDReportNavigationContext;
import com.zoho.dashboards.zdfeature.home.trash.ui.ComposableSingletons$ZDTrashScreenKt;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ComposableSingletons$ZDWorkspaceScreenKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class FunctionDispatcher2 implements Function1 {

    /**
     * Kinds 0–28 have explicit branches, and any other value reaches default, which expects an
     * AbstractLocationSource.
     */
    public final int kind;

    @Override
    public Object invoke(Object p0) {
        switch (this.kind) {
            case 0: return ComposableSingletons$ZDTipsScreenKt.ignoreChartIdFromEmptyScreen((ZDTipsChartId) p0);
            case 1: return ComposableSingletons$ZDTipsScreenKt.ignoreChartIdFromChartList((ZDTipsChartId) p0);
            case 2: return ComposableSingletons$ZDTrashScreenKt.noOpCallbackSecond((TrashItem) p0);
            case 3: return ComposableSingletons$ZDTrashScreenKt.noOpCallback((TrashItem) p0);
            case 4: return ComposableSingletons$ZDTrashScreenKt.noOpCallbackThird((TrashItem) p0);
            case 5: return ComposableSingletons$ZDWorkspaceScreenKt.noopErrorDashboardContext((ZDDashboardNavigationContext) p0);
            case 6: return ComposableSingletons$ZDWorkspaceScreenKt.noopReportContextHandler((ZDReportNavigationContext) p0);
            case 7: return ComposableSingletons$ZDWorkspaceScreenKt.emptyListSupplier((ItemRef) p0);
            case 8: return ComposableSingletons$ZDWorkspaceScreenKt.noopMapLikeHandler((MapLike) p0);
            case 9: return ComposableSingletons$ZDWorkspaceScreenKt.noopDashboardContextAction((ZDDashboardNavigationContext) p0);
            case 10: return ComposableSingletons$ZDWorkspaceScreenKt.noopReportContextAction((ZDReportNavigationContext) p0);
            case 11: return ComposableSingletons$ZDWorkspaceScreenKt.emptyListFromReportItem((ItemRef) p0);
            case 12: return ComposableSingletons$ZDWorkspaceScreenKt.noopMapLikeCallback((MapLike) p0);
            case 13: return ComposableSingletons$ZDWorkspaceScreenKt.noopDashboardContextHandler((ZDDashboardNavigationContext) p0);
            case 14: return ComposableSingletons$ZDWorkspaceScreenKt.noopReportNavigationHandler((ZDReportNavigationContext) p0);
            case 15: return ComposableSingletons$ZDWorkspaceScreenKt.emptyListProvider((ItemRef) p0);
            case 16: return ComposableSingletons$ZDWorkspaceScreenKt.noopErrorMapLikeHandler((MapLike) p0);
            // Only a TreeNode can fail this check. Any other ConfigDefaults passes and yields
            // Unit.
            case 17: {
                ConfigDefaults configDefaults = (ConfigDefaults) p0;
                TreeNode treeNode = null;
                if (configDefaults instanceof TreeNode) {
                    treeNode = (TreeNode) configDefaults;
                }
                if (treeNode != null && treeNode.isDeactivated) {
                    throw new IllegalStateException("Apply is called on deactivated node " + configDefaults);
                }
                return Unit.INSTANCE;
            }
            // Returns a boxed Boolean that is true when the element is not a ScopedContextElement.
            case 18: return !(((ContextElement) p0) instanceof ScopedContextElement);
            case 19: return ComposerViewKt.handleEntry((ComposerEntry) p0);
            // Joins encoder names with commas in the map's iteration order. A name that has a
            // quality value gets ";q=" plus the first five characters of that float's string. For
            // example, gzip with no quality and deflate at 0.123456 give "gzip,deflate;q=0.123".
            case 20: {
                PluginBuilder pluginBuilder = (PluginBuilder) p0;
                EncodingSettings settings = (EncodingSettings) pluginBuilder.config;
                CaseInsensitiveMap caseInsensitiveMap = settings.encoders;
                CaseInsensitiveMap caseInsensitiveMap2 = settings.qualityValues;
                EncodingMode mode = settings.mode;
                StringBuilder sb = new StringBuilder();
                for (NamedEncoder entry : (Collection<NamedEncoder>) caseInsensitiveMap.backingMap.values()) {
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append(entry.getName());
                    Float f2 = (Float) caseInsensitiveMap2.get(entry.getName());
                    if (f2 != null) {
                        float floatValue = f2.floatValue();
                        double d2 = floatValue;
                        // The quality is checked against the range 0 to 1 inclusive. A value such
                        // as 1.5 aborts plugin setup with IllegalStateException before any hook is
                        // registered.
                        if (0.0d <= d2 && d2 <= 1.0d) {
                            sb.append(";q=".concat(CharSequenceUtils.take(5, String.valueOf(floatValue))));
                        } else {
                            throw new IllegalStateException(("Invalid quality value: " + floatValue + " for encoder: " + entry).toString());
                        }
                    }
                }
                String string = sb.toString();
                // The joined string and the mode go to the request hook. The response handler and
                // the task lambda get the mode and the encoder map instead.
                AcceptEncodingLambda acceptEncodingLambda = new AcceptEncodingLambda(mode, string, null);
                pluginBuilder.on(AppticsDebug.REQUEST_HOOK, acceptEncodingLambda);
                pluginBuilder.on(DispatchHelper.KIND_ONE, new DecodeResponseHandler(mode, pluginBuilder, caseInsensitiveMap, null));
                pluginBuilder.on(PlatformAdapter.tagNine, new SuspendTaskLambda(mode, caseInsensitiveMap, null, 3));
                return Unit.INSTANCE;
            }
            // The request and response transforms are each handed the same registrations list and
            // ignored-type set from the plugin config.
            case 21: {
                PluginBuilder pluginBuilder = (PluginBuilder) p0;
                NegotiationSettings negotiation = (NegotiationSettings) pluginBuilder.config;
                ArrayList arrayList = negotiation.registrations;
                Set set = negotiation.ignoredTypes;
                RequestBodyTransform requestTransform = new RequestBodyTransform(pluginBuilder, arrayList, set, null);
                pluginBuilder.on(DispatchHelper.KIND_THIRTEEN, requestTransform);
                ResponseBodyTransform responseTransform = new ResponseBodyTransform(pluginBuilder, arrayList, set, null);
                pluginBuilder.on(AccountsDatabase.KIND_THIRTEEN, responseTransform);
                return Unit.INSTANCE;
            }
            case 22: {
                ValueWrapper wrapper = (ValueWrapper) p0;
                // Throws NullPointerException if the wrapped value is null.
                return wrapper.value.toString();
            }
            // Narrows a context element to Scheduler, giving null for any other element type.
            case 23: {
                CoroutineContext.Element element = (CoroutineContext.Element) p0;
                if (!(element instanceof Scheduler)) {
                    element = null;
                }
                return (Scheduler) element;
            }
            // Kinds 24 and 25 behave identically. Each enables the builder, adds the default
            // option and returns the same builder.
            case 24: {
                DatabaseBuilder databaseBuilder = (DatabaseBuilder) p0;
                databaseBuilder.enabled = true;
                databaseBuilder.addOption(SharedOptions.defaultOption);
                return databaseBuilder;
            }
            case 25: {
                DatabaseBuilder databaseBuilder2 = (DatabaseBuilder) p0;
                databaseBuilder2.enabled = true;
                databaseBuilder2.addOption(SharedOptions.defaultOption);
                return databaseBuilder2;
            }
            case 26: return DashboardActivity.onStringObserved((String) p0);
            case 27: return DashboardDataManager.applyAppConfig((AppConfigModal) p0);
            case 28: return DashboardGridKt.ignoreLong((Long) p0);
            default: return DashboardGridKt.ignoreCallback((AbstractLocationSource) p0);
        }
    }

    public FunctionDispatcher2(int i) {
        this.kind = i;
    }

    /**
     * The Context argument is ignored, and only the kind is kept.
     */
    public FunctionDispatcher2(Context context, int i) {
        this.kind = i;
    }
}
