/*
 * Styles the two buttons of an already-shown workspace confirmation dialog and, on confirm,
 * switches the chat screen to the chosen workspace. The activity, the dialog and the candidate
 * workspace are fixed at construction. onShow must run after the dialog is shown, because
 * getButton returns the buttons only then. It also replaces the positive button's click handler so
 * that the switch runs there.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.TypedValue;

import androidx.appcompat.app.AlertDialog;

import com.zoho.ask.zia.analytics.AskZiaSDK;
import com.zoho.ask.zia.analytics.activity.AskZiaChatActivity;
import com.zoho.ask.zia.analytics.model.AskZiaWorkSpace;
import com.zoho.zadashboards.R;

public final class AskZiaDialogShowListener implements DialogInterface.OnShowListener {
    public final AskZiaChatActivity activity;
    public final AlertDialog dialog;
    public final AskZiaWorkSpace callback;

    public AskZiaDialogShowListener(AskZiaChatActivity askZiaChatActivity, AlertDialog alertDialogHost, AskZiaWorkSpace workspace) {
        this.activity = askZiaChatActivity;
        this.dialog = alertDialogHost;
        this.callback = workspace;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialogHost = this.dialog;
        // -1 is DialogInterface.BUTTON_POSITIVE, which takes the SDK theme's primary dark color.
        alertDialogHost.getButton(-1).setTextColor(AskZiaSDK.getThemeConfig().getPrimaryDarkColor());
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true the attribute is followed through references, so typedValue.data
        // holds the final color that the negative button (-2, BUTTON_NEGATIVE) gets below.
        this.activity.getTheme().resolveAttribute(R.attr.askzia_sdk_text_medium_color, typedValue, true);
        alertDialogHost.getButton(-2).setTextColor(typedValue.data);
        // A listener set on the button itself bypasses the dialog's own auto-dismiss, so the
        // handler dismisses explicitly first.
        alertDialogHost.getButton(-1).setOnClickListener(v -> {
            alertDialogHost.dismiss();
            AskZiaChatActivity activity = this.activity;
            // currentWorkspace must be set before the next lines, which read it for the SDK
            // selection, the title and the chat repo.
            activity.currentWorkspace = this.callback;
            activity.workspaceFragment.dismiss();
            AskZiaSDK.setSelectedWorkSpace(activity.currentWorkspace);
            activity.titleView.setText(activity.currentWorkspace.getName());
            activity.showAskZiaFragment();
            // After these steps ChatObjectRepo holds no chats, its position is -1, and it is bound
            // to the newly chosen workspace.
            com.zoho.ask.zia.analytics.ChatObjectRepo.chatObjectHashMap.clear();
            com.zoho.ask.zia.analytics.ChatObjectRepo.selectedPosition = -1;
            com.zoho.ask.zia.analytics.ChatObjectRepo.chatObjectHashMap = new java.util.HashMap();
            com.zoho.ask.zia.analytics.ChatObjectRepo.selectedWorkSpace = activity.currentWorkspace;
        });
    }
}
