/*
 * One click listener class serves many unrelated views. The action code fixed at construction
 * picks a branch in onClick, and target and payload carry the objects that branch casts and uses.
 * Depending on the action, a click does one of these: switches the account and closes the manage
 * screen; reports a workspace, folder or dashboard pick; checks a chart name before adding the
 * chart to a dashboard; or opens a website. It can also render a chat chart, send a follow-up
 * query, forward the click to a map attribution dialog, or fire a toolbar menu item. All three
 * fields are final and set once, so the specialised constructors build their payloads before any
 * click.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import com.zoho.accounts.zohoaccounts.ManageActivity;
import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.dialog.BottomListFragment;
import com.zoho.ask.zia.analytics.dialog.TabListFragment;
import com.zoho.ask.zia.analytics.fragment.RecyclerViewFragment;
import com.zoho.ask.zia.analytics.model.AskZiaWorkSpace;
import com.zoho.ask.zia.analytics.model.ChatObject;
import com.zoho.ask.zia.analytics.model.DashBoard;
import com.zoho.ask.zia.analytics.model.FollowUpQuery;
import com.zoho.ask.zia.analytics.model.SDKObject;
import com.zoho.ask.zia.analytics.model.WebsiteResult;
import com.zoho.zadashboards.R;

import org.maplibre.android.maps.AttributionDialogManager;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.UiSettings;

public final class ClickDispatchListener implements View.OnClickListener {

    // Selects which click behaviour onClick runs.
    public final int action;
    /**
     * Main object each branch casts, such as an account row, an adapter, a fragment, a chat entry,
     * map settings or a toolbar wrapper; its type depends on action.
     */
    public final Object target;
    /**
     * Secondary object for the branch, such as the picked item, profile, view holder, query, toast
     * anchor view, attribution manager or menu item.
     */
    public final Object payload;

    /**
     * The argument order differs from the fields: the view holder becomes payload and the chat
     * entry becomes target, which matches the casts in cases 4 and 5.
     */
    public ClickDispatchListener(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, ChatObject conversationEntry, int i) {
        this.action = i;
        this.payload = viewHolder;
        this.target = conversationEntry;
    }

    /**
     * The caller must pair action with a target and payload of the types its branch casts, or
     * onClick throws ClassCastException.
     */
    public ClickDispatchListener(int i, Object target, Object payload) {
        this.action = i;
        this.target = target;
        this.payload = payload;
    }
    /**
     * Fixes action 10. Case 10 forwards every click to the AttributionDialogManager built here from context and map.
     */
    public ClickDispatchListener(Context context, MapLibreMap map) {
        this.action = 10;
        this.payload = new AttributionDialogManager(context, map);
        this.target = map.getUiSettings();
    }
    /**
     * Fixes action 11, which onClick handles in its default branch, and reads the toolbar title
     * through libraryMember for the menu item built once here.
     */
    public ClickDispatchListener(ToolbarWidgetWrapper menuPresenterHost) {
        this.action = 11;
        this.target = menuPresenterHost;
        Context context = menuPresenterHost.getContext();
        CharSequence charSequence = (CharSequence) LibraryMembersKt.libraryMember(menuPresenterHost, ToolbarWidgetWrapper.class, "mTitle");
        // The library's constructor sets the modifiers (4096), the enabled flag (16), context and title.
        ActionMenuItem navMenuItem = new ActionMenuItem(context, 0, 0, 0, 0, charSequence);
        this.payload = navMenuItem;
    }

    @Override
    public void onClick(View view) {
        int i = this.action;
        Object target = this.target;
        Object payload = this.payload;
        boolean switched = false;
        switch (i) {
            case 0:
                // A row without a section does nothing. Otherwise the section's first is the zuid
                // compared below, second the account store, and third the activity to close.
                TaggedHolder accountInitiator = (TaggedHolder) ((AccountRow) target).section;
                if (accountInitiator != null) {
                    UserProfile userProfile = (UserProfile) payload;
                    ManageActivity manageActivity = (ManageActivity) accountInitiator.third;
                    // A profile with a pending source is handed to the account store and returns
                    // early, so no result is set and the screen stays open.
                    if (userProfile.lastSource != null) {
                        AccountStore.getInstance(manageActivity).processUserSource(userProfile, userProfile.lastSource, null);
                        return;
                    }
                    // Only a different zuid changes the current user, so picking the account
                    // already in use sends SWITCHED as false.
                    if (!userProfile.zuid.equals((String) accountInitiator.first)) {
                        ((AccountStore) accountInitiator.second).setCurrentUser(userProfile);
                        switched = true;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("USER", userProfile);
                    intent.putExtra("SWITCHED", switched);
                    // -1 is Activity.RESULT_OK; the caller receives the chosen profile and the
                    // switched flag.
                    manageActivity.setResult(-1, intent);
                    manageActivity.finish();
                    return;
                }
                return;
            case 1:
                BottomListFragment workspaceSelectionFragment = (BottomListFragment) ((ChatAdapter) target).host;
                SDKObject chatWorkspace = (SDKObject) payload;
                // getClass on the next line throws NullPointerException when the type is null,
                // before any listener runs.
                String objType = (String) LibraryMembersKt.libraryMember(workspaceSelectionFragment, BottomListFragment.class, "type");
                objType.getClass();
                // "folder" notifies both listeners. "workspace" casts the payload to AskZiaWorkSpace.
                // Any other type only dismisses.
                if (objType.equals("folder")) {
                    ((BottomListFragment.SelectionListener) LibraryMembersKt.libraryMember(workspaceSelectionFragment, BottomListFragment.class, "selectionListener")).onFolderSelection(chatWorkspace);
                    ((BottomListFragment.SelectionListener) LibraryMembersKt.libraryMember(workspaceSelectionFragment, BottomListFragment.class, "selectionListener1")).onFolderSelection(chatWorkspace);
                } else if (objType.equals("workspace")) {
                    ((BottomListFragment.SelectionListener) LibraryMembersKt.libraryMember(workspaceSelectionFragment, BottomListFragment.class, "selectionListener")).onWorkSpaceSelection((AskZiaWorkSpace) chatWorkspace);
                }
                // The dismiss runs for every type, including unmatched ones.
                workspaceSelectionFragment.dismiss();
                return;
            case 2:
                AskZiaChartActionFragment askZiaChartActionFragment = (AskZiaChartActionFragment) target;
                // The trimmed name must have 1 to 50 characters: "  Sales  " passes as "Sales",
                // while an empty or 51-character name shows the error toast and nothing is added.
                String trim = askZiaChartActionFragment.chartNameEdit.getText().toString().trim();
                if (trim.isEmpty() || trim.length() > 50) {
                    // Without an attached activity the message string can't be read, so an invalid
                    // name is ignored silently.
                    if (askZiaChartActionFragment.getActivity() != null) {
                        AskZiaSDK.getChartRenderer().showToast(askZiaChartActionFragment.getActivity().getString(R.string.askzia_chart_Name_size_error_message), Boolean.FALSE, (View)payload);
                        return;
                    }
                    return;
                }
                askZiaChartActionFragment.addToDashboard(askZiaChartActionFragment.selectedDashboard, askZiaChartActionFragment.chartInfo, trim, askZiaChartActionFragment.descriptionEdit.getText().toString(), askZiaChartActionFragment.selectedFolder);
                return;
            // Opens the result's URL with an ACTION_VIEW intent, started from the adapter context
            // reached through the target's tertiary field.
            case 3:
                ((Context) ((ChatAdapter) ((MessengerIpcClient) target).tertiary).context).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((WebsiteResult) payload).getUrl())));
                return;
            case 4:
                ChartViewHolder chartViewHolder = (ChartViewHolder) payload;
                View chartContainer = chartViewHolder.chartContainer;
                LinearLayout linearLayout = chartViewHolder.chartLayout;
                // 0 is View.VISIBLE and 8 is View.GONE, so the chart area replaces the placeholder
                // before rendering.
                chartContainer.setVisibility(0);
                chartViewHolder.placeholderView.setVisibility(8);
                ChatObject conversationEntry = (ChatObject) target;
                String description = conversationEntry.getInterpretedQuery();
                // A null or empty interpreted query leaves the description text as it was.
                if (description != null && !description.isEmpty()) {
                    chartViewHolder.descriptionText.setText(Html.fromHtml(conversationEntry.getInterpretedQuery(), 0));
                }
                // Clearing first keeps a repeated click from adding a second chart below the
                // first.
                linearLayout.removeAllViews();
                AskZiaSDK.getChartRenderer().renderChart(linearLayout, conversationEntry.getChartsJSON());
                return;
            case 5:
                ExpandedChartViewHolder expandedChartViewHolder = (ExpandedChartViewHolder) payload;
                View expandedContainer = expandedChartViewHolder.chartContainer;
                LinearLayout expandedLayout = expandedChartViewHolder.chartLayout;
                expandedContainer.setVisibility(0);
                // Unlike case 4, the expanded holder also starts a nested scroll on the vertical
                // axis (2) from its item view.
                expandedChartViewHolder.itemView.startNestedScroll(2);
                expandedChartViewHolder.placeholderView.setVisibility(8);
                ChatObject expandedEntry = (ChatObject) target;
                String expandedDescription = expandedEntry.getInterpretedQuery();
                if (expandedDescription != null && !expandedDescription.isEmpty()) {
                    expandedChartViewHolder.descriptionText.setText(Html.fromHtml(expandedEntry.getInterpretedQuery(), 0));
                }
                expandedLayout.removeAllViews();
                AskZiaSDK.getChartRenderer().renderChart(expandedLayout, expandedEntry.getChartsJSON());
                return;
            case 6:
                DashBoard lazyFirstChild = (DashBoard) payload;
                // Tabbed dashboards open a tab picker and leave this dialog open; other dashboards
                // go to the listener and the dialog closes.
                boolean loaded = lazyFirstChild.isTabbedDashBoard();
                ListSelectionDialog listSelectionDialog = (ListSelectionDialog) ((ChatAdapter) target).host;
                if (loaded) {
                    // The cached selected tab is dropped when this item is not the selected object,
                    // before getSelectedTabDasBoard is read.
                    if (!listSelectionDialog.selectedObjId.equals(lazyFirstChild.getId())) {
                        lazyFirstChild.setSelectedTabDasBoard(null);
                    }
                    String firstChildId = lazyFirstChild.getSelectedTabDasBoard().getId();
                    // The item reaches the dialog through its static field (newInstance sets it), not the
                    // bundle, so it must be set before show.
                    TabListFragment folderPickerDialog = TabListFragment.newInstance(lazyFirstChild, firstChildId);
                    folderPickerDialog.show(listSelectionDialog.getFragmentManager(), "tab");
                    return;
                }
                listSelectionDialog.listener.onDashBoardSelection(lazyFirstChild);
                listSelectionDialog.dismiss();
                return;
            case 7:
                ObjectPickerDialog objectPickerDialog = (ObjectPickerDialog) ((ChatAdapter) target).host;
                // Only the "folder" type notifies the listener, the dialog closes for every type,
                // and a null type throws at getClass.
                String pickerType = objectPickerDialog.objType;
                pickerType.getClass();
                if (pickerType.equals("folder")) {
                    objectPickerDialog.listener.onFolderSelection((SDKObject) payload);
                }
                objectPickerDialog.dismiss();
                return;
            case 8:
                ObjectWrapper suggestionHolder = (ObjectWrapper) ((ChatAdapter) target).host;
                // The follow-up text goes to the fragment held by the host, with the other
                // suggestion parameters null or false.
                String queryText = ((FollowUpQuery) payload).getQuery();
                ((RecyclerViewFragment) suggestionHolder.target).loadQueryJSFunction(ComposeUtils.buildSuggestionParams(queryText, null, null, Boolean.FALSE, null, Boolean.FALSE));
                return;
            case 9:
                ObjectWrapper apiBridge = (ObjectWrapper) ((ChatAdapter) target).host;
                ((RecyclerViewFragment) ((ObjectWrapper) ((ChatAdapter) apiBridge.target).host).target).loadQueryJSFunction(ComposeUtils.buildSuggestionParams((String) payload, null, null, Boolean.FALSE, null, Boolean.FALSE));
                return;
            // Calling getClass on the settings serves only as a null check; the click itself goes
            // to the attribution manager.
            case 10:
                ((UiSettings) target).getClass();
                ((AttributionDialogManager) payload).onClick(view);
                return;
            default:
                // Action 11 and any unknown action land here and expect a toolbar wrapper as
                // target.
                ToolbarWidgetWrapper menuPresenterHost = (ToolbarWidgetWrapper) target;
                Window.Callback callback = (Window.Callback) LibraryMembersKt.libraryMember(menuPresenterHost, ToolbarWidgetWrapper.class, "mWindowCallback");
                // The menu item reaches the window callback with feature id 0 only when a callback
                // exists and the menu is prepared; otherwise the click is dropped.
                if (callback == null || !(Boolean) LibraryMembersKt.libraryMember(menuPresenterHost, ToolbarWidgetWrapper.class, "mMenuPrepared")) {
                    return;
                }
                callback.onMenuItemSelected(0, (ActionMenuItem) payload);
                return;
        }
    }
}
