/*
 * Hosts the chat screen for a workspace. onCreate reuses the workspace stored in ChatObjectRepo or
 * else opens a BottomListFragment picker, and a selection loads a RecyclerViewFragment for that
 * workspace id, or an ErrorFragment when offline. The activity is also the callback target for the
 * picker, for JSON results and for the save-chart form. It finds the receiving fragments by tag
 * ("ask_zia_fragment", "save_chart", "dashboard") and ignores the call when they are not attached.
 * Chat state lives in ChatObjectRepo's static fields, which showAskZiaFragment and onDestroy
 * reset.
 */
package com.zoho.ask.zia.analytics.activity;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zoho.ask.zia.analytics.view.ZOSTextView;
import com.zoho.zadashboards.R;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.google.android.material.snackbar.Snackbar;

import unnamed.ActivityClickListener;
import unnamed.AskZiaChartActionFragment;
import unnamed.AskZiaDialogShowListener;
import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.ChatObjectRepo;
import unnamed.ChartSaveListener;
import unnamed.ChatWorkspace;
import unnamed.DismissClickListener;
import com.zoho.ask.zia.analytics.util.NetworkUtil;
import com.zoho.ask.zia.analytics.fragment.ErrorFragment;
import unnamed.JsonCallback;
import unnamed.ListSelectionDialog;
import unnamed.ObjectPickerListener;
import com.zoho.ask.zia.analytics.dialog.SuggestionDialogFragment;
import com.zoho.ask.zia.analytics.dialog.BottomListFragment;
import com.zoho.ask.zia.analytics.model.DashBoard;
import com.zoho.ask.zia.analytics.model.SDKObject;
import com.zoho.ask.zia.analytics.model.AskZiaWorkSpace;
import com.zoho.ask.zia.analytics.fragment.RecyclerViewFragment;

public class AskZiaChatActivity extends BaseFragmentActivity implements JsonCallback, ObjectPickerListener, ChartSaveListener, BottomListFragment.SelectionListener {

    public Toolbar toolbar;
    public ImageView backButton;
    public ZOSTextView titleView;
    public RelativeLayout workspaceSelectionLayout;
    /**
     * Assigned in onCreate only when no workspace is stored; onWorkSpaceSelection dismisses it.
     */
    public BottomListFragment workspaceFragment;
    public LinearLayout containerLayout;
    /**
     * Null until a workspace is chosen. onCancel finishes the activity while it is still null, and
     * showAskZiaFragment needs it set.
     */
    public AskZiaWorkSpace currentWorkspace;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_ask_zia;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_zia);

        toolbar = findViewById(R.id.toolbar);
        TypedValue typedValue = new TypedValue();
        // Example: a phone reporting SCREENLAYOUT_SIZE_NORMAL is locked to portrait, while large
        // and xlarge screens keep any orientation.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_SMALL || screenSize == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // With resolveRefs true, a color reference is followed, so typedValue.data holds the final
        // color used for the toolbar.
        getTheme().resolveAttribute(R.attr.toolbar_color, typedValue, true);

        @ColorInt final int headerColor = typedValue.data;
        toolbar.setBackgroundColor(headerColor);
        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.back_button);
        ImageView dropDownIcon = findViewById(R.id.drop_down_icon);
        workspaceSelectionLayout = findViewById(R.id.workspace_selection_layout);
        setSupportActionBar(toolbar);
        containerLayout = findViewById(R.id.fragment_container);
        // Picks up a workspace chosen earlier in the process, so reopening the chat skips the
        // picker.
        AskZiaWorkSpace currentWorkspace = ChatObjectRepo.selectedWorkSpace;
        if (currentWorkspace == null) {
            this.currentWorkspace = null;
        } else {
            this.currentWorkspace = currentWorkspace;
        }
        // The action bar title stays empty because titleView shows the workspace name.
        getSupportActionBar().setTitle("");
        // ActivityClickListener serves several actions in this activity, told apart by the
        // integer: 0 here, 1 for back, and 2 and 3 for the snackbar actions.
        workspaceSelectionLayout.setOnClickListener(new ActivityClickListener(AskZiaChatActivity.this, 0));
        if (this.currentWorkspace != null) {
            titleView.setText(this.currentWorkspace.getName());
            showAskZiaFragment();
        } else {
            workspaceFragment = new BottomListFragment();

            Bundle args = new Bundle();
            // obj_type tells the list to show workspaces. The "dialog" tag differs from the tags
            // used to find the chat and save fragments.
            args.putString("obj_type", "workspace");
            workspaceFragment.setArguments(args);
            workspaceFragment.show(getSupportFragmentManager(), "dialog");
        }

        backButton.setOnClickListener(new ActivityClickListener(AskZiaChatActivity.this, 1));
    }

    @Override
    public final void onDestroy() {
        // The old map is emptied rather than just dropped, so any other holder of that reference
        // also sees it empty. The -1 position and a fresh map leave no state for the next chat
        // screen.
        HashMap rowData = ChatObjectRepo.chatObjectHashMap;
        rowData.clear();
        ChatObjectRepo.selectedPosition = -1;
        ChatObjectRepo.chatObjectHashMap = new HashMap<>();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            default:
        }
        /*
          If we got here, the user's action was not recognized. Invoke the superclass
          to handle it.
         */
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResult(JSONObject json) {
        // Results that arrive while the chat fragment is absent or detached are dropped.
        final RecyclerViewFragment ziaQueryFragment = (RecyclerViewFragment) getSupportFragmentManager().findFragmentByTag("ask_zia_fragment");
        if (ziaQueryFragment != null && ziaQueryFragment.isAdded()) {
            ziaQueryFragment.loadQueryJSFunction(json);
        }
    }

    @Override
    public final void onWorkSpaceSelection(AskZiaWorkSpace workspace) {
        // When the same workspace is picked again, matched by id, only the picker closes and the
        // chat is kept.
        if (currentWorkspace != null && currentWorkspace.getId().equals(workspace.getId())) {
            workspaceFragment.dismiss();
            return;
        }
        // When offline, nothing changes: the picker closes and a snackbar offers a settings action
        // (listener 3).
        if (NetworkUtil.isInternetAvailable(AskZiaChatActivity.this)) {
            if (currentWorkspace != null) {
                // Switching away from an existing workspace needs confirmation. Only the cancel
                // button is set here, and AskZiaDialogShowListener receives the dialog and the
                // chosen workspace, so currentWorkspace is not changed on this path.
                AlertDialog.Builder builder = new AlertDialog.Builder(AskZiaChatActivity.this, R.style.askzia_alert_dialog_theme);
                builder.setMessage(R.string.askzia_workspace_change_text);
                DismissClickListener cancelListener = new DismissClickListener();
                builder.setNegativeButton(R.string.askzia_cancel, cancelListener);

                final AlertDialog dialog = builder.create();
                dialog.setOnShowListener(new AskZiaDialogShowListener(this, dialog, workspace));
                dialog.show();
            } else {
                // On a first pick, currentWorkspace must be set before showAskZiaFragment, which
                // reads its id. The repo is updated so that a later onCreate finds it.
                currentWorkspace = workspace;
                workspaceFragment.dismiss();
                AskZiaSDK.setSelectedWorkSpace(workspace);
                titleView.setText(currentWorkspace.getName());
                showAskZiaFragment();
                ChatObjectRepo.selectedWorkSpace = currentWorkspace;
            }
        } else {
            workspaceFragment.dismiss();
            Snackbar make = Snackbar.make(containerLayout, R.string.askzia_no_internet_msg, Snackbar.LENGTH_LONG);
            make.setAction(R.string.askzia_settings, new ActivityClickListener(AskZiaChatActivity.this, 3));
            make.show();
        }
    }

    public final void onChartSelected(DashBoard meta) {
        // The dashboard list is closed first, then the save form shows the name of the dashboard's
        // selected tab.
        ListSelectionDialog fragment = (ListSelectionDialog) getSupportFragmentManager().findFragmentByTag("dashboard");
        if (fragment != null && fragment.isAdded()) {
            fragment.dismiss();
        }
        AskZiaChartActionFragment chartFragment = (AskZiaChartActionFragment) getSupportFragmentManager().findFragmentByTag("save_chart");
        if (chartFragment != null && chartFragment.isAdded()) {
            chartFragment.selectedDashboard = meta;
            chartFragment.dashboardNameView.setText(meta.getSelectedTabDasBoard().getName());
        }
    }

    @Override
    public final void onFolderSelection(SDKObject workspace) {
        // The picked SDKObject becomes the save form's selected folder, and its name is shown
        // there.
        AskZiaChartActionFragment chartFragment = (AskZiaChartActionFragment) getSupportFragmentManager().findFragmentByTag("save_chart");
        if (chartFragment != null && chartFragment.isAdded()) {
            chartFragment.selectedFolder = workspace;
            chartFragment.folderNameView.setText(workspace.getName());
        }
    }

    public final void onChartTitleChanged(DashBoard meta) {

        // Unlike onChartSelected, no list is dismissed here, and the label shows meta's own name
        // rather than its selected tab's name.
        AskZiaChartActionFragment chartFragment = (AskZiaChartActionFragment) getSupportFragmentManager().findFragmentByTag("save_chart");
        if (chartFragment != null && chartFragment.isAdded()) {
            chartFragment.selectedDashboard = meta;
            chartFragment.dashboardNameView.setText(meta.getName());
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // onBackPressed runs first, so suggestion dialogs close before super handles the up
        // navigation.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onBackPressed() {
        // With a back stack, suggestion dialogs are dismissed. super.onBackPressed runs once if
        // any other fragment is in the list.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            // The chat fragment added by showAskZiaFragment is itself in getFragments while
            // attached. Example: one back stack entry, the chat fragment and one suggestion
            // dialog; the dialog is dismissed and super.onBackPressed runs once.
            boolean otherFragment = false;
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SuggestionDialogFragment) {
                    ((SuggestionDialogFragment) fragment).dismiss();
                } else {
                    otherFragment = true;
                }
            }
            if (otherFragment) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCancel() {
        // Cancelling the picker with no workspace leaves nothing to show, so the activity closes;
        // with a workspace, the current chat stays.
        if (currentWorkspace == null) {
            finish();
        }
    }

    /**
     * BottomListFragment notifies only workspace and folder picks (other types only dismiss), so no dashboard pick
     * arrives here; the save form's dashboard comes through onChartSelected.
     */
    @Override
    public final void onDashBoardSelection(DashBoard dashBoard) {
    }

    public final void showAskZiaFragment() {
        if (NetworkUtil.isInternetAvailable(AskZiaChatActivity.this)) {
            // Each new chat fragment starts with an empty ChatObjectRepo map.
            if (ChatObjectRepo.chatObjectHashMap.size() != 0) {
                HashMap state = ChatObjectRepo.chatObjectHashMap;
                if (state != null) {
                    state.clear();
                }
            }
            // Requires a non-null currentWorkspace, whose id goes to the fragment as
            // "workspaceid".
            Fragment fragment = new RecyclerViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("workspaceid", currentWorkspace.getId());
            fragment.setArguments(bundle);

            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace drops any earlier chat or error fragment in the container and adds nothing
            // to the back stack. This tag is what onResult and onRequestPermissionsResult look up.
            fragmentTransaction.replace(R.id.fragment_container, fragment, "ask_zia_fragment");
            fragmentTransaction.commit();
        } else {
            // When offline, an ErrorFragment with empty arguments takes the container instead,
            // under its own tag.
            Fragment fragment = new ErrorFragment();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);

            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container, fragment, "error_fragment");
            fragmentTransaction.commit();
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // This activity answers only request code 1; other codes are ignored.
        if (requestCode == 1) {
            // An interrupted request yields empty grantResults, and that is treated like a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                RecyclerViewFragment fragment = (RecyclerViewFragment) getSupportFragmentManager().findFragmentByTag("ask_zia_fragment");
                if (fragment != null && fragment.isAdded()) {
                    // Speech input restarts only if the chat fragment is still attached.
                    fragment.promptSpeechInput();
                }
            } else {
                TypedValue typedValue = new TypedValue();
                TypedValue typedValue1 = new TypedValue();
                TypedValue chatBackground = new TypedValue();

                // The snackbar colors come from the theme: the medium text color for the message,
                // the clickable color for the action and the chat background for the tint.
                AskZiaChatActivity.this.getTheme().resolveAttribute(R.attr.askzia_sdk_text_medium_color, typedValue, true);
                AskZiaChatActivity.this.getTheme().resolveAttribute(R.attr.askziasdk_clickable_text_color, typedValue1, true);
                AskZiaChatActivity.this.getTheme().resolveAttribute(R.attr.chat_background_color, chatBackground, true);
                Snackbar snackbar = Snackbar.make(containerLayout, R.string.askzia_record_audio_unavailable_msg, Snackbar.LENGTH_LONG);
                snackbar.setAction(R.string.askzia_record_audio_permission_enable_button_text, new ActivityClickListener(AskZiaChatActivity.this, 2));
                snackbar.setTextColor(typedValue.data);
                snackbar.setBackgroundTint(chatBackground.data);
                snackbar.setActionTextColor(typedValue1.data);
                snackbar.show();
            }
        }
    }

}
