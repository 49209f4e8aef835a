/*
 * Bundles a numeric action id with two captured objects into a no-argument function, so that one
 * class can stand for many UI callbacks. invoke switches on the id and casts first and second to
 * the types that case expects. It then either returns what a screen-level helper returns, or does
 * the work inline and returns Unit. The inline cases update notification lists and their content
 * state, pivot and selection state, recent searches and text input. A mismatch between the id and
 * the captured types only shows up as a ClassCastException when invoke runs.
 */
package unnamed;

import android.content.Context;

import com.zoho.dashboards.components.ZDMultiSelectChipsKt;
import com.zoho.dashboards.components.selectionFilter.SelectionFilterType;
import com.zoho.dashboards.components.selectionFilter.ZDSelectionFilterComponentKt;
import com.zoho.dashboards.shareview.views.ZDLinkKt;
import com.zoho.dashboards.zdapp.auth.ZDOnPremiseUserInfoSynchronizer;
import com.zoho.dashboards.zdapp.auth.ZDSSOKitProvider;
import com.zoho.dashboards.zdapp.di.network.ZDNetworkServiceFactory;
import com.zoho.dashboards.zdapp.push.ZDPushNotificationPresenter;
import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderOpsSheet;
import com.zoho.dashboards.zdfeature.home.workspace.ui.ZDWorkspaceScreenKt;
import com.zoho.dashboards.zdfeature.notification.ui.ZDNotificationSharedViewsScreenKt;
import com.zoho.dashboards.zdfeature.reports.components.zdselection.ZDPivotVisualizationOptions;
import com.zoho.dashboards.zdfeature.reports.components.zdselection.ZDSelectionListState;
import com.zoho.dashboards.zdfeature.reports.components.zdselection.ZDSelectionViewKt;
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotCellMoreOptionsKt;
import com.zoho.dashboards.zdfeature.reports.pivot.ZDPivotRowKt;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDSegmentedOption;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDSegmentedOptionKt;
import com.zoho.dashboards.zdfeature.reports.pivot.configs.ZDShowHideSelectionViewKt;
import com.zoho.dashboards.zdfeature.reports.table.ZDPivotCellActions;
import com.zoho.dashboards.zdfeature.settings.ui.ZDNotificationPreferencesScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDProductSettingsScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsItem;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsListPaneKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsScreenKt;
import com.zoho.dashboards.zdfeature.settings.ui.ZDSettingsThemeMode;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareContactsScreenKt;
import com.zoho.dashboards.zdfeature.share.ui.ZDShareUrlPermalinkEmbedScreenKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.zoho.zdcore.notification.ShareViewModal;

public final class DispatchAction implements Function0 {

    /**
     * Selects the branch in invoke. Ids 0 to 28 pick a named case, and every other value, negative
     * ones included, falls to default.
     */
    public final int actionId;
    /**
     * first and second have no fixed types, because each case casts them differently. Most cases
     * treat first as the receiver or callback and second as its argument.
     */
    public final Object first;
    public final Object second;

    public DispatchAction(int i, Object obj, Object obj2) {
        this.actionId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        Object second = this.second;
        Object obj = this.first;
        // The value returned by every case that does its work inline.
        Object obj2 = Unit.INSTANCE;
        // Content-state default used by cases 6 and 7. It stays ListContentAvailable unless the
        // updated notification list turns out empty.
        ListContentState contentState = ListContentAvailable.INSTANCE;
        ListContentEmpty emptyState = ListContentEmpty.INSTANCE;
        switch (this.actionId) {
            case 0:
                return ZDLinkKt.openLink((Context) obj, (String) second);
            // Calls the captured callback directly with the host state, then returns Unit rather
            // than the callback's own result.
            case 1:
                ((Function1) obj).invoke((ZDHostState) second);
                return obj2;
            case 2:
                return ZDMultiSelectChipsKt.onChipClick((Function1) obj, (Pair) second);
            case 3:
                return ZDNetworkServiceFactory.createService((ZDNetworkServiceFactory) obj, (ZDSSOKitProvider) second);
            case 4:
                return ZDNotificationPreferencesScreenKt.onPreferenceClick((Function1) obj, (ZDNotificationPreferenceRow) second);
            case 5:
                return ZDNotificationSharedViewsScreenKt.onSharedViewClick((Function1) obj, (ShareViewModal) second);
            case 6:
                // Removes every stored notification whose key matches a key in the captured list.
                // The keys are first collected into a set, so duplicates in the list collapse and
                // each stored notification is tested once. Example: stored a, b, c with list b
                // leaves a, c and the available state. List a, b, c leaves an empty list and
                // ListContentEmpty.
                ArrayList arrayList = (ArrayList) obj;
                NotificationFlowState notificationFlowState = (NotificationFlowState) second;
                HashSet hashSet = new HashSet();
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    hashSet.add(NotificationFlowState.keyOf((ZDNotificationDTO) it2.next()));
                }
                Iterable iterable = (Iterable) notificationFlowState.notifications;
                ArrayList arrayList2 = new ArrayList();
                for (Object obj3 : iterable) {
                    if (!hashSet.contains(NotificationFlowState.keyOf((ZDNotificationDTO) obj3))) {
                        arrayList2.add(obj3);
                    }
                }
                // The filtered list replaces the stored one. The current filter is then read from
                // the UI state holder and passed back unchanged together with the new content
                // state.
                notificationFlowState.notifications = arrayList2;
                NotificationUiState notificationUiState = (NotificationUiState) ((NotificationUiStateHolder) notificationFlowState.uiState).state.getValue();
                if (((List) notificationFlowState.notifications).isEmpty()) {
                    contentState = emptyState;
                }
                notificationFlowState.updateState(notificationUiState.filter, contentState);
                return obj2;
            case 7:
                // Replaces every stored entry that has the same key as the updated copy, keeping
                // order and length. It then refreshes the content state and emits a navigation
                // event carrying the updated copy. Because the length never changes, the empty
                // state is chosen only when the list was already empty.
                NotificationFlowState notificationFlowState2 = (NotificationFlowState) second;
                ZDNotificationDTO updatedDto = ZDNotificationDTO.copy(-131073, (ZDNotificationDTO) obj);
                List list = (List) notificationFlowState2.notifications;
                String updatedKey = NotificationFlowState.keyOf(updatedDto);
                Iterable iterable2 = (Iterable) list;
                // The new list is presized to the source's size when that source is a Collection,
                // and to 10 otherwise.
                ArrayList arrayList3 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                Iterator it3 = iterable2.iterator();
                while (it3.hasNext()) {
                    ZDNotificationDTO notificationDto = (ZDNotificationDTO) it3.next();
                    if (NotificationFlowState.keyOf(notificationDto).equals(updatedKey)) {
                        notificationDto = updatedDto;
                    }
                    arrayList3.add(notificationDto);
                }
                notificationFlowState2.notifications = arrayList3;
                NotificationUiState notificationUiState2 = (NotificationUiState) ((NotificationUiStateHolder) notificationFlowState2.uiState).state.getValue();
                if (((List) notificationFlowState2.notifications).isEmpty()) {
                    contentState = emptyState;
                }
                // The state update runs before the navigation event is emitted.
                notificationFlowState2.updateState(notificationUiState2.filter, contentState);
                ((NotificationEvents) notificationFlowState2.events).emit(new NavigateToNotification(updatedDto));
                return obj2;
            case 8:
                return ZDOnPremiseUserInfoSynchronizer.syncUserInfo((Context) obj, (ZDSSOKitProvider) second);
            case 9:
                return ZDPivotCellMoreOptionsKt.onMoreOptionClick((Function1) obj, (PivotCellMoreOption) second);
            case 10:
                // A null actions holder makes this case do nothing except return Unit. Case 11
                // passes the holder to its helper without this check.
                DirectRowCell directRowCell = (DirectRowCell) second;
                ZDPivotCellActions cellActionsHolder = (ZDPivotCellActions) obj;
                if (cellActionsHolder != null) {
                    cellActionsHolder.expandPerformedOnCell(directRowCell);
                }
                return obj2;
            case 11:
                return ZDPivotRowKt.onCellClick((ZDPivotCellActions) obj, (DirectRowCell) second);
            case 12:
                return ZDProductSettingsScreenKt.onProductSettingClick((Function1) obj, (w8a) second);
            case 13:
                return ZDPushNotificationPresenter.loadMessage((MessageLoader) obj, (ZDPushNotificationPresenter) second);
            case 14:
                return ZDSegmentedOptionKt.onOptionSelected((Function1) obj, (ZDSegmentedOption) second);
            case 15:
                ((Function1) obj).invoke((VisualDataType) second);
                return obj2;
            case 16:
                return ZDSelectionFilterComponentKt.onFilterTypeSelected((Function1) obj, (SelectionFilterType) second);
            // Writes the chosen pivot options straight into the selection view's state holder.
            case 17:
                ((SelectionViewState) obj).pivotOptions.setValue((PivotVisualizationOptions) second);
                return obj2;
            case 18:
                return ZDSelectionViewKt.onVisualizationSelected((ZDSelectionListState) obj, (ZDPivotVisualizationOptions) second);
            case 19:
                return ZDSettingsListPaneKt.onSettingsItemClick((Function1) obj, (ZDSettingsItem) second);
            case 20:
                return ZDSettingsListPaneKt.onThemeModeSelected((Function1) obj, (ZDSettingsThemeMode) second);
            case 21:
                return ZDSettingsScreenKt.onSheetDismiss((CoroutineScope2) obj, (SettingsScreenState) second);
            case 22:
                return ZDSettingsScreenKt.onNavigateBack((SettingsNavController) obj, (CoroutineScope2) second);
            case 23:
                return ZDShareContactsScreenKt.onContactClick((Function1) obj, (ShareContact) second);
            case 24:
                return ZDShareUrlPermalinkEmbedScreenKt.copyToClipboard((ClipboardHandle) obj, (String) second);
            case 25:
                return ZDShowHideSelectionViewKt.onShowHideOptionSelected((Function1) obj, (ShowHideOption) second);
            case 26:
                // Removes from the recent searches every entry matched by a StoreActionFunction
                // built from the tag's label. getClass throws if the label is null, before
                // anything is removed.
                RecentSearches recentSearches = (RecentSearches) obj;
                String str2 = ((ZDTag) second).label;
                str2.getClass();
                ListUtils.removeAll(recentSearches.searches, new StoreActionFunction(str2, 22));
                return obj2;
            // Clears the handler's text first, and only then tells the callback that the value is
            // now empty.
            case 27:
                ((ActionHandler) obj).updateText("");
                ((Function1) second).invoke("");
                return obj2;
            case 28:
                return ZDWorkspaceScreenKt.onFolderOpsSelected((Function1) obj, (ZDFolderOpsSheet) second);
            default:
                // Runs the captured function only while the holder reports that it has not been
                // handled. Otherwise nothing runs and Unit is returned.
                ViewStateHolder viewStateHolder = (ViewStateHolder) obj;
                Function0 function0 = (Function0) second;
                if (!viewStateHolder.isHandled()) {
                    function0.invoke();
                }
                return obj2;
        }
    }
}
