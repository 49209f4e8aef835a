/*
 * Returns a value chosen by an integer kind each time it is invoked as a no-argument function.
 * Kinds 0 to 12 end in an error: 0 to 11 report a named composition local as not provided, and 12
 * fails with an unexpected default provider message. Kinds 13 to 21 return what static lambda
 * helpers on other classes build. Kinds 22 to 26, and any kind outside 0 to 28, return a new
 * NullableSerializer wrapping a serializer singleton.
 */
package unnamed;

import kotlinx.serialization.internal.NullableSerializer;
import com.zoho.dashboards.common.CustomTrustManager;
import com.zoho.dashboards.common.DashboardDataManager;
import com.zoho.dashboards.common.DashboardUtils;
import com.zoho.dashboards.common.DialogUtils;
import com.zoho.dashboards.dashboardView.interactor.DashboardInteractor;
import com.zoho.dashboards.dashboardView.presenter.DashboardPresenter;
import com.zoho.dashboards.dashboardView.view.DashboardActivity;
import com.zoho.dashboards.dashboardView.view.DashboardStartupGateKt;
import com.zoho.dashboards.dashboardView.view.DateRangeDialogHandler;
import com.zoho.dashboards.zdfeature.dashboard.ui.DashboardGridKt;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;

public final class AlertActionFactory
implements Function0 {
    /**
     * Set once in the constructor, so every invoke on one instance takes the same branch.
     */
    public final int kind;

    public AlertActionFactory(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        Object object;
        int n = this.kind;
        switch (n) {
            case 0: {
                // The throw null after each helper call is reached only if the helper returns. It
                // lets the case end without falling through to the next one.
                KotlinChecks.throwNotProvided("LocalDensity");
                throw null;
            }
            case 1: {
                KotlinChecks.throwNotProvided("LocalFocusManager");
                throw null;
            }
            case 2: {
                KotlinChecks.throwNotProvided("LocalFontFamilyResolver");
                throw null;
            }
            case 3: {
                KotlinChecks.throwNotProvided("LocalFontLoader");
                throw null;
            }
            case 4: {
                KotlinChecks.throwNotProvided("LocalHapticFeedback");
                throw null;
            }
            case 5: {
                KotlinChecks.throwNotProvided("LocalInputManager");
                throw null;
            }
            case 6: {
                KotlinChecks.throwNotProvided("LocalLayoutDirection");
                throw null;
            }
            case 7: {
                KotlinChecks.throwNotProvided("LocalProvidableLocaleList");
                throw null;
            }
            case 8: {
                KotlinChecks.throwNotProvided("LocalTextToolbar");
                throw null;
            }
            case 9: {
                KotlinChecks.throwNotProvided("LocalUriHandler");
                throw null;
            }
            case 10: {
                KotlinChecks.throwNotProvided("LocalViewConfiguration");
                throw null;
            }
            case 11: {
                KotlinChecks.throwNotProvided("LocalWindowInfo");
                throw null;
            }
            case 12: {
                ComposeErrors.fail("Unexpected call to default provider");
                // KotlinNothingValueException is thrown only if fail returns.
                throw new KotlinNothingValueException();
            }
            case 13: {
                // Nothing is cached here: every invoke calls the helper again and returns its
                // result as is.
                object = CustomTrustManager.trustManagerLambda();
                break;
            }
            case 14: {
                object = DashboardActivity.activityLambda();
                break;
            }
            case 15: {
                object = DashboardDataManager.dataManagerLambda();
                break;
            }
            case 16: {
                object = DashboardGridKt.gridLambda();
                break;
            }
            case 17: {
                object = DashboardInteractor.interactorLambda();
                break;
            }
            case 18: {
                object = DashboardPresenter.presenterLambda();
                break;
            }
            case 19: {
                object = DashboardStartupGateKt.startupGateLambda();
                break;
            }
            case 20: {
                object = DashboardUtils.utilsLambda();
                break;
            }
            case 21: {
                object = DateRangeDialogHandler.dateRangeLambda();
                break;
            }
            case 22: {
                // A fresh wrapper is built on every invoke, so two calls never return the same
                // instance.
                object = new NullableSerializer(KSerializer.INSTANCE, 0);
                break;
            }
            case 23: {
                object = new NullableSerializer(EntrySerializer.INSTANCE, 0);
                break;
            }
            case 24: {
                object = new NullableSerializer(ItemSerializer.INSTANCE, 0);
                break;
            }
            case 25: {
                object = new NullableSerializer(ItemSerializer.INSTANCE, 0);
                break;
            }
            case 26: {
                object = new NullableSerializer(FieldSerializer.INSTANCE, 0);
                break;
            }
            case 27: {
                object = ((DialogUtils.Companion) null).primaryLambda();
                break;
            }
            case 28: {
                object = ((DialogUtils.Companion) null).secondaryLambda();
                break;
            }
            default: {
                // Covers negative kinds and kinds above 28. For example, kind 29 or -1 gives a
                // nullable StringSerializer.
                object = new NullableSerializer(StringSerializer.INSTANCE, 0);
            }
        }
        return object;
    }
}
