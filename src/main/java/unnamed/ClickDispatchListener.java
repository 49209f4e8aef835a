package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.zoho.accounts.zohoaccounts.ManageActivity;
import com.zoho.zadashboards.R;

/**
 * One listener for many click behaviours. Each case casts target and payload to its own types, so
 * the constructor arguments must match the case that action selects.
 */
public final class ClickDispatchListener implements View.OnClickListener {

    // Selects which click behaviour onClick runs.
    public final int action;
    public final Object target;
    public final Object payload;

    /**
     * The view holder goes into payload and the entry into target, the same order that cases 4 and
     * 5 cast them in.
     */
    public ClickDispatchListener(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, ConversationEntry conversationEntry, int i) {
        this.action = i;
        this.payload = viewHolder;
        this.target = conversationEntry;
    }

    public ClickDispatchListener(int i, Object target, Object payload) {
        this.action = i;
        this.target = target;
        this.payload = payload;
    }
    /**
     * Fixes action 10. Case 10 forwards every click to the b built here from context and map.
     */
    public ClickDispatchListener(Context context, org.maplibre.android.maps.g map) {
        this.action = 10;
        this.payload = new org.maplibre.android.maps.b(context, map);
        this.target = map.b;
    }
    /**
     * Fixes action 11, which onClick handles in the default branch. The menu item is built once
     * here and reused on every click.
     */
    public ClickDispatchListener(MenuPresenterHost menuPresenterHost) {
        this.action = 11;
        this.target = menuPresenterHost;
        Context context = menuPresenterHost.hostView.getContext();
        CharSequence charSequence = menuPresenterHost.title;
        NavMenuItem navMenuItem = new NavMenuItem();
        navMenuItem.numericShortcutModifiers = 4096;
        navMenuItem.alphabeticShortcutModifiers = 4096;
        navMenuItem.iconTintList = null;
        navMenuItem.iconTintMode = null;
        navMenuItem.hasIconTint = false;
        navMenuItem.hasIconTintMode = false;
        navMenuItem.flags = 16;
        navMenuItem.context = context;
        navMenuItem.title = charSequence;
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
                AccountInitiator accountInitiator = (AccountInitiator) ((OwnerRef) target).accountInitiator;
                // With no initiator the click does nothing.
                if (accountInitiator != null) {
                    UserProfile userProfile = (UserProfile) payload;
                    ManageActivity manageActivity = (ManageActivity) accountInitiator.third;
                    // A pending source takes priority. It is processed and the activity stays
                    // open, with no result set.
                    if (userProfile.lastSource != null) {
                        AccountManagerWrapper.getInstance(manageActivity).processUserSource(userProfile, userProfile.lastSource, null);
                        return;
                    }
                    // Picking the profile whose zuid already matches still returns a result, with
                    // SWITCHED left false.
                    if (!userProfile.zuid.equals((String) accountInitiator.first)) {
                        ((AccountManagerWrapper) accountInitiator.second).setCurrentUser(userProfile);
                        switched = true;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("USER", userProfile);
                    intent.putExtra("SWITCHED", switched);
                    // -1 is Activity.RESULT_OK.
                    manageActivity.setResult(-1, intent);
                    manageActivity.finish();
                    return;
                }
                return;
            case 1:
                WorkspaceSelectionFragment workspaceSelectionFragment = (WorkspaceSelectionFragment) ((ChatAdapter) target).host;
                ChatWorkspace chatWorkspace = (ChatWorkspace) payload;
                String objType = workspaceSelectionFragment.objType;
                // Throws NullPointerException here if objType is null, before either comparison.
                objType.getClass();
                // "folder" notifies both listeners. "workspace" casts the payload to Workspace.
                // Any other type only dismisses.
                if (objType.equals("folder")) {
                    workspaceSelectionFragment.listener.onFolderSelected(chatWorkspace);
                    workspaceSelectionFragment.secondaryListener.onFolderSelected(chatWorkspace);
                } else if (objType.equals("workspace")) {
                    workspaceSelectionFragment.listener.onWorkspaceSelected((Workspace) chatWorkspace);
                }
                workspaceSelectionFragment.dismiss();
                return;
            case 2:
                AskZiaChartActionFragment askZiaChartActionFragment = (AskZiaChartActionFragment) target;
                String trim = askZiaChartActionFragment.chartNameEdit.getText().toString().trim();
                // The trimmed name must be 1 to 50 characters. Otherwise a toast is shown if the
                // fragment is attached, and nothing is saved.
                if (trim.isEmpty() || trim.length() > 50) {
                    if (askZiaChartActionFragment.getActivity() != null) {
                        EmptySerializers.handler.showToast(askZiaChartActionFragment.getActivity().getString(R.string.askzia_chart_Name_size_error_message), Boolean.FALSE, (View)payload);
                        return;
                    }
                    return;
                }
                askZiaChartActionFragment.addToDashboard(askZiaChartActionFragment.selectedDashboard, askZiaChartActionFragment.chartInfo, trim, askZiaChartActionFragment.descriptionEdit.getText().toString(), askZiaChartActionFragment.selectedFolder);
                return;
            case 3:
                ((Context) ((ChatAdapter) ((AdapterRef) target).queue).context).startActivity(new Intent("android.intent.action.VIEW", Uri.parse((String) ((LinkData) payload).url)));
                return;
            case 4:
                ChartViewHolder chartViewHolder = (ChartViewHolder) payload;
                View chartContainer = chartViewHolder.chartContainer;
                LinearLayout linearLayout = chartViewHolder.chartLayout;
                // 0 is VISIBLE and 8 is GONE.
                chartContainer.setVisibility(0);
                chartViewHolder.placeholderView.setVisibility(8);
                ConversationEntry conversationEntry = (ConversationEntry) target;
                String description = conversationEntry.description;
                // A null or empty description leaves the previous text in place.
                if (description != null && !description.isEmpty()) {
                    chartViewHolder.descriptionText.setText(Html.fromHtml(conversationEntry.description, 0));
                }
                // Clearing first keeps repeated clicks from stacking several charts in the layout.
                linearLayout.removeAllViews();
                EmptySerializers.handler.renderChart(linearLayout, conversationEntry.chartData);
                return;
            case 5:
                ExpandedChartViewHolder expandedChartViewHolder = (ExpandedChartViewHolder) payload;
                View expandedContainer = expandedChartViewHolder.chartContainer;
                LinearLayout expandedLayout = expandedChartViewHolder.chartLayout;
                expandedContainer.setVisibility(0);
                // 2 is View.SCROLL_AXIS_VERTICAL.
                expandedChartViewHolder.itemView.startNestedScroll(2);
                expandedChartViewHolder.placeholderView.setVisibility(8);
                ConversationEntry expandedEntry = (ConversationEntry) target;
                String expandedDescription = expandedEntry.description;
                if (expandedDescription != null && !expandedDescription.isEmpty()) {
                    expandedChartViewHolder.descriptionText.setText(Html.fromHtml(expandedEntry.description, 0));
                }
                expandedLayout.removeAllViews();
                EmptySerializers.handler.renderChart(expandedLayout, expandedEntry.chartData);
                return;
            case 6:
                LazyFirstChild lazyFirstChild = (LazyFirstChild) payload;
                boolean loaded = lazyFirstChild.loaded;
                ListSelectionDialog listSelectionDialog = (ListSelectionDialog) ((ChatAdapter) target).host;
                if (loaded) {
                    // The cached first child is dropped when this item is not the selected object,
                    // before getFirstChild is read.
                    if (!listSelectionDialog.selectedObjId.equals(lazyFirstChild.objId)) {
                        lazyFirstChild.firstChild = null;
                    }
                    String firstChildId = lazyFirstChild.getFirstChild().getId();
                    // The item reaches the dialog through this static field, not the bundle, so it
                    // must be set before show.
                    FolderPickerDialog.pendingItem = lazyFirstChild;
                    FolderPickerDialog folderPickerDialog = new FolderPickerDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("selectedobjid", firstChildId);
                    folderPickerDialog.setArguments(bundle);
                    folderPickerDialog.show(listSelectionDialog.getFragmentManager(), "tab");
                    return;
                }
                // Items that are not loaded are picked directly and close the dialog.
                listSelectionDialog.listener.onItemSelected(lazyFirstChild);
                listSelectionDialog.dismiss();
                return;
            case 7:
                ObjectPickerDialog objectPickerDialog = (ObjectPickerDialog) ((ChatAdapter) target).host;
                String pickerType = objectPickerDialog.objType;
                pickerType.getClass();
                // Only the "folder" type reports a selection. Every type dismisses.
                if (pickerType.equals("folder")) {
                    objectPickerDialog.listener.onFolderSelected((ChatWorkspace) payload);
                }
                objectPickerDialog.dismiss();
                return;
            case 8:
                QuerySuggestionHolder suggestionHolder = (QuerySuggestionHolder) ((ChatAdapter) target).host;
                String queryText = ((SuggestedQuery) payload).text;
                ((ZiaQueryFragment) suggestionHolder.value).sendQuery(ComposeUtils.buildSuggestionParams(queryText, null, null, Boolean.FALSE, null, Boolean.FALSE));
                return;
            case 9:
                ApiBridge apiBridge = (ApiBridge) ((ChatAdapter) target).host;
                ((ZiaQueryFragment) ((FragmentRef) ((ChatAdapter) apiBridge.adapter).host).target).sendQuery(ComposeUtils.buildSuggestionParams((String) payload, null, null, Boolean.FALSE, null, Boolean.FALSE));
                return;
            case 10:
                ((ZMapLayoutHelper) target).getClass();
                ((org.maplibre.android.maps.b) payload).onClick(view);
                return;
            default:
                MenuPresenterHost menuPresenterHost = (MenuPresenterHost) target;
                Window.Callback callback = menuPresenterHost.windowCallback;
                // Selection is forwarded, with feature id 0, only when a callback exists and the
                // menu is prepared.
                if (callback == null || !menuPresenterHost.menuPrepared) {
                    return;
                }
                callback.onMenuItemSelected(0, (NavMenuItem) payload);
                return;
        }
    }
}
