/*
 * Single Function0 class whose invoke runs one of thirty behaviours, chosen by the id given at
 * construction, after casting target to the type that behaviour expects. Most branches perform a
 * UI side effect and return Unit, such as finishing an activity, dismissing a dialog or resetting
 * state. Others compute and return a value: a Boolean flag, a count, a list or a newly built
 * object. The creator must pair id and target correctly, because a mismatched target fails its
 * cast only when invoke runs.
 */
package unnamed;

import android.app.Activity;
import com.zoho.zdcore.zdcommon.libs.ZDErrorType;
import com.zoho.dashboards.common.ZDDeleteDialog;
import com.zoho.dashboards.dashboardView.new_.ZDashMapView;
import com.zoho.dashboards.reportView.presenter.ViewUnderlyingDataPresenter;
import com.zoho.dashboards.reportView.viewComponents.ZDAxisSwapPickerState;
import com.zoho.dashboards.zdapp.auth.ZDSSOKitProvider;
import com.zoho.dashboards.zdapp.crypto.ZDTinkAead;
import com.zoho.dashboards.zdapp.di.network.ZDNetworkServiceFactory;
import com.zoho.dashboards.zdapp.launcher.ZDLauncherActivity;
import com.zoho.dashboards.zdapp.launcher.ZDLoginLandingContentData;
import com.zoho.dashboards.zdapp.whatsnew.ZDWhatsNewRelease;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaScreenKt;
import com.zoho.dashboards.zdfeature.askzia.ZDAskZiaViewModel;
import com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryUiAction;
import com.zoho.dashboards.zdfeature.gallery.viewmodel.ZDGalleryViewModel;
import com.zoho.dashboards.zdfeature.home.trash.ui.ZDTrashScreenKt;
import com.zoho.dashboards.zdfeature.home.trash.viewmodel.ZDTrashViewModel;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedFunction0 implements Function0 {
    /**
     * Selects the branch in invoke; ids 0 to 28 have their own case, and every other value falls
     * to the default map-ready branch.
     */
    public final int id;
    /**
     * Receiver of the chosen branch; its runtime type must match the cast that branch applies.
     */
    public final Object target;

    public SwitchedFunction0(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Shared result for the side-effect branches.
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0: {
                LayoutOwner owner = (LayoutOwner) this.target;
                // The pending request is cleared before the remeasure and relayout requests; this
                // branch always returns Boolean.TRUE.
                owner.pendingRequest = null;
                LayoutNodeUtils.nodeOf(owner).requestRemeasure();
                LayoutNodeUtils.nodeOf(owner).requestRelayout();
                zi.G(owner);
                return Boolean.TRUE;
            }
            case 1:
            {
                // The tips screen's back action (`{ activity?.onBackPressedDispatcher?.onBackPressed() }`).
                androidx.fragment.app.FragmentActivity activity = ((androidx.fragment.app.Fragment) this.target).getActivity();
                if (activity != null) {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
                return unit;
            }
            case 2: {
                ToggleNode toggle = (ToggleNode) this.target;
                // Passes the negated checked value to onCheckedChange; checked itself is not
                // written here.
                toggle.onCheckedChange.invoke(Boolean.valueOf(!toggle.checked));
                return unit;
            }
            case 3:
                ((RtlMirroredPainter) this.target).dirtyTick.setValue(unit);
                return unit;
            case 4: {
                SemanticVersion version = (SemanticVersion) this.target;
                // Packs the version as ((major << 32) | minor) << 32 | patch, so 1.2.3 gives 2^64
                // + 2*2^32 + 3 = 18446744082299486211. BigInteger keeps the 64-bit shift of major
                // from overflowing. For non-negative parts below 2^32, results order by major,
                // then minor, then patch.
                return BigInteger.valueOf(version.major).shiftLeft(32).or(BigInteger.valueOf(version.minor)).shiftLeft(32)
                        .or(BigInteger.valueOf(version.patch));
            }
            case 5:
            {
                // The underlying-data presenter's showErrorView (`errorType != None && !isLoading`).
                ViewUnderlyingDataPresenter presenter = (ViewUnderlyingDataPresenter) this.target;
                return Boolean.valueOf(presenter.getErrorType() != ZDErrorType.None && !presenter.isLoading());
            }
            case 6:
                ((WordCloudBridge) this.target).state.reset();
                return unit;
            case 7:
                // Parses with the context held by the SsoAuthImpl and returns whatever
                // ViewListParser.parse yields.
                return ViewListParser.parse(((SsoAuthImpl) this.target).context);
            case 8:
                // The service locator's provider (`{ factory.kmpService }`).
                return ((ZDNetworkServiceFactory) this.target).getKmpService();
            case 9:
                // The Ask Zia screen's close action (ZDAskZiaActivity's `{ finish() }`).
                ((Activity) this.target).finish();
                return unit;
            case 10:
                // The older Ask Zia screen's back button (`{ handleBackPress(activity) }`: onBackPressed).
                ((Activity) this.target).onBackPressed();
                return unit;
            case 11:
                // Delegates to a static helper of the screen file with the view model and returns
                // its result unchanged, as ids 26 and 27 and the default do with their own
                // helpers.
                return ZDAskZiaScreenKt.screenModelAction$lambda$38((ZDAskZiaViewModel) this.target);
            case 12:
                // The axis picker's dismiss action (`{ state.hide() }`).
                ((ZDAxisSwapPickerState) this.target).hide();
                return unit;
            case 13: {
                AlertState alert = (AlertState) this.target;
                // The alert is hidden first and its pending payload cleared second, both through
                // state setters.
                alert.visible.setValue(Boolean.FALSE);
                alert.pending.setValue(null);
                return unit;
            }
            case 14:
                // The dashboard screen's exit action (ZDDashboardActivity's `{ finish() }`).
                ((Activity) this.target).finish();
                return unit;
            case 15:
            {
                // The delete dialog's dismiss action (`{ dialog?.dismiss() }`).
                android.app.Dialog dialog = ((ZDDeleteDialog) this.target).getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return unit;
            }
            case 16:
                // The gallery screen's close action (ZDGalleryActivity's `{ finish() }`).
                ((Activity) this.target).finish();
                return unit;
            case 17:
                // The gallery screen's back handler (`{ model.handleAction(ZDGalleryUiAction.Back) }`).
                ((ZDGalleryViewModel) this.target).handleAction(ZDGalleryUiAction.Back.INSTANCE);
                return unit;
            case 18:
                // The launcher's login-target store (`by lazy { ZDLauncherLoginTargetStore(this) }`).
                return new com.zoho.dashboards.zdapp.launcher.ZDLauncherLoginTargetStore((ZDLauncherActivity) this.target, kotlinx.coroutines.Dispatchers.getIO());
            case 19:
                // The login landing pager's page count (`{ data.pageCount }`).
                return Integer.valueOf(((ZDLoginLandingContentData) this.target).getPageCount());
            case 20:
                // The network factory's signed-in check, which always asks the non-on-premise sign-in kit.
                return Boolean.valueOf(((ZDSSOKitProvider) this.target).getSSOKit(false).isUserSignedIn());
            case 21:
                // The notifications screen's back action (ZDNotificationsActivity's `{ finish() }`).
                ((Activity) this.target).finish();
                return unit;
            case 22: {
                NotificationFlowState flowState = (NotificationFlowState) this.target;
                Iterable notifications = (List) flowState.allNotifications;
                // Presizes the new list to the source when it is a Collection, otherwise starts at
                // capacity 10.
                ArrayList cleared = new ArrayList(notifications instanceof java.util.Collection ? ((java.util.Collection) notifications).size() : 10);
                // copies every notification with the 0x40000 flag bit cleared
                for (ZDNotificationDTO notification : (Iterable<ZDNotificationDTO>) notifications) {
                    cleared.add(ZDNotificationDTO.copyWithFlags(-262145, notification));
                }
                // The cleared copy replaces allNotifications before updateState, because the
                // emptiness check below reads the new list.
                flowState.allNotifications = cleared;
                // Keeps the current screen from the state flow, and picks NoFilter when no
                // notifications remain and ContentState otherwise.
                flowState.updateState(((NotificationScreenPayload) ((StateHolder) flowState.stateFlow).current.getValue()).screen,
                        ((List) flowState.allNotifications).isEmpty() ? NoFilter.INSTANCE : ContentState.INSTANCE);
                return unit;
            }
            case 23:
                ((ReportViewModel) this.target).reapplyRequest();
                return unit;
            case 24:
                // Unlike id 20, this asks the auth provider specifically about on-premise sign-in.
                return Boolean.valueOf(((AuthContext) this.target).getAuthProvider().isOnPremiseUserSignedIn());
            case 25: {
                // Maps the recent-search tags to their text in the same order, into a list
                // presized to the entry count.
                List entries = ((RecentSearches) this.target).getEntries();
                ArrayList arrayList = new ArrayList(entries.size());
                ListIterator it = entries.listIterator();
                while (it.hasNext()) {
                    arrayList.add(((ZDTag) it.next()).getText());
                }
                return arrayList;
            }
            case 26:
                return ZDTinkAead.buildAead$lambda$2((ZDTinkAead) this.target);
            case 27:
                return ZDTrashScreenKt.sendDefaultAction$lambda$8((ZDTrashViewModel) this.target);
            case 28:
                // The what's-new pager's page count (`{ release.pages.size }`).
                return Integer.valueOf(((ZDWhatsNewRelease) this.target).getPages().size());
            default:
                // Any id above 28 lands here and returns the result of the map view's ready-check
                // helper.
                return ZDashMapView.isMapReady$lambda$8((ZDashMapView) this.target);
        }
    }
}
