/*
 * One click listener whose kind, fixed at construction, picks the action in onClick. Each kind
 * casts target to its own type and runs one step, such as collapsing a toolbar, sending a dialog
 * button's message, switching the Ask Zia workspace, cancelling a sheet dialog on an outside tap,
 * opening dashboard or folder pickers, swapping placeholder and content views, starting a login
 * prompt or requesting audio permission. If kind and target type do not match, the cast throws
 * ClassCastException. Every kind outside 0 to 20 treats target as an appcompat Toolbar.
 */
package unnamed;

import com.zoho.ask.zia.analytics.fragment.ErrorFragment;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.zoho.accounts.zohoaccounts.ManageActivity;
import com.zoho.ask.zia.analytics.activity.AskZiaChatActivity;
import com.zoho.vtouch.annotator.views.PaintView;
import com.zoho.vtouch.annotator.views.SketchCustomLayout;
import com.zoho.zadashboards.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Selects the onClick branch, so it must agree with the runtime type of target.
     */
    public final int switching_field;
    public final Object target;

    public ClickHandler2(Object target, int switchingField) {
        this.switching_field = switchingField;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.switching_field;
        Message message = null;
        String defaultPath = null;
        switch(kind) {
            case 0:
                ToolbarHost2 host = (ToolbarHost2)this.target;
                host.collapse();
                return;
            case 1:
                DialogController controller = (DialogController)this.target;
                Message toSend;
                // Message.obtain copies the stored message, so sendToTarget recycles the copy and
                // the template stays usable for later clicks.
                if (view == controller.buttonPositive && controller.positiveMessage != null) {
                    toSend = Message.obtain(controller.positiveMessage);
                } else if (view == controller.buttonNegative && controller.negativeMessage != null) {
                    toSend = Message.obtain(controller.negativeMessage);
                } else {
                    toSend = message;
                    if (view == controller.buttonNeutral) {
                        toSend = message;
                        if (controller.neutralMessage != null) {
                            toSend = Message.obtain(controller.neutralMessage);
                        }
                    }
                }

                if (toSend != null) {
                    toSend.sendToTarget();
                }

                // Whatever view was clicked, message 1 carrying the dialog is then posted to the
                // controller's handler.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            case 2:
                AskZiaDialogShowListener listener = (AskZiaDialogShowListener)this.target;
                listener.dialog.dismiss();
                com.zoho.ask.zia.analytics.model.AskZiaWorkSpace workspace = listener.callback;
                AskZiaChatActivity activity = listener.activity;
                // The chosen workspace becomes current first, because the SDK selection, the title
                // and the repository below all read it from the activity.
                activity.currentWorkspace = workspace;
                activity.workspaceFragment.dismiss();
                com.zoho.ask.zia.analytics.AskZiaSDK.setSelectedWorkSpace(activity.currentWorkspace);
                activity.titleView.setText(activity.currentWorkspace.getName());
                activity.showAskZiaFragment();
                // After these steps ChatObjectRepo holds no chats, its position is -1, and it is bound
                // to the newly chosen workspace.
                com.zoho.ask.zia.analytics.ChatObjectRepo.chatObjectHashMap.clear();
                com.zoho.ask.zia.analytics.ChatObjectRepo.selectedPosition = -1;
                com.zoho.ask.zia.analytics.ChatObjectRepo.chatObjectHashMap = new HashMap();
                com.zoho.ask.zia.analytics.ChatObjectRepo.selectedWorkSpace = listener.activity.currentWorkspace;
                return;
            case 3:
                ((com.zoho.ask.zia.analytics.dialog.BottomListFragment)this.target).dismiss();
                return;
            case 4:
                SheetDialog sheetDialog = (SheetDialog)this.target;
                // Only a cancelable dialog that is showing reacts to the tap.
                if (sheetDialog.cancelable && sheetDialog.isShowing()) {
                    // The theme attribute is read only once. canceledOnTouchOutsideSet marks the
                    // cached value as filled, so later taps skip the lookup, and the lookup
                    // defaults to true when the theme does not define the attribute.
                    if (!sheetDialog.canceledOnTouchOutsideSet) {
                        TypedArray styled = sheetDialog.getContext().obtainStyledAttributes(new int[]{16843611});
                        sheetDialog.canceledOnTouchOutside = styled.getBoolean(0, true);
                        // A TypedArray must be recycled after use.
                        styled.recycle();
                        sheetDialog.canceledOnTouchOutsideSet = true;
                    }

                    if (sheetDialog.canceledOnTouchOutside) {
                        sheetDialog.cancel();
                    }
                }

                return;
            case 5:
                BrushFragment brushFragment = (BrushFragment)this.target;
                // When the fragment has content, a confirmation dialog comes first; otherwise the
                // clicked view's context menu opens at once.
                if (brushFragment.hasContent()) {
                    ImageView anchor = brushFragment.addCanvasButton;
                    ConfirmDialogFragment confirmDialog = new ConfirmDialogFragment();
                    confirmDialog.titleResId = -1;
                    confirmDialog.messageResId = -1;
                    // requestCode is reset to -1 and then set to 2. titleResId stays -1, so only
                    // the message resource is set.
                    confirmDialog.requestCode = -1;
                    // The dialog holds the anchor button only through a weak reference.
                    confirmDialog.listenerRef = new WeakReference(anchor);
                    confirmDialog.requestCode = 2;
                    confirmDialog.messageResId = R.string.attachment_insert_discard_message;
                    confirmDialog.show(brushFragment.getChildFragmentManager(), "dialog");
                } else {
                    view.showContextMenu();
                }

                return;
            case 6:
                // Kinds 6 and 8 do the same work, as do 7 and 9. They differ only in the wrapper
                // type whose delegate is the AskZiaChartActionFragment.
                AskZiaChartActionFragment dashboardOwner = (AskZiaChartActionFragment)((MultiHandler)this.target).delegate;
                // getId is called directly, so a selected dashboard must exist before this click.
                String dashboardId = dashboardOwner.selectedDashboard.getId();
                ListSelectionDialog dashboardDialog = new ListSelectionDialog();
                Bundle dashboardArgs = new Bundle();
                dashboardArgs.putString("selectedobjid", dashboardId);
                dashboardDialog.setArguments(dashboardArgs);
                dashboardDialog.show(dashboardOwner.getChildFragmentManager(), "dashboard");
                return;
            case 7:
                AskZiaChartActionFragment folderOwner = (AskZiaChartActionFragment)((JsonMapBuilder)this.target).delegate;
                String folderId = folderOwner.selectedFolder.getId();
                ObjectPickerDialog folderDialog = new ObjectPickerDialog();
                Bundle folderArgs = new Bundle();
                // Folder pickers also get their object type; the dashboard list gets only the
                // selected id.
                folderArgs.putString("obj_type", "folder");
                folderArgs.putString("selectedobjid", folderId);
                folderDialog.setArguments(folderArgs);
                folderDialog.show(folderOwner.getChildFragmentManager(), "folder");
                return;
            case 8:
                AskZiaChartActionFragment delegateOwner = (AskZiaChartActionFragment)((PolymorphicDelegate)this.target).delegate;
                String delegateDashboardId = delegateOwner.selectedDashboard.getId();
                ListSelectionDialog delegateDialog = new ListSelectionDialog();
                Bundle delegateArgs = new Bundle();
                delegateArgs.putString("selectedobjid", delegateDashboardId);
                delegateDialog.setArguments(delegateArgs);
                delegateDialog.show(delegateOwner.getChildFragmentManager(), "dashboard");
                return;
            case 9:
                AskZiaChartActionFragment handlerOwner = (AskZiaChartActionFragment)((NotificationHelper)this.target).delegate;
                String handlerFolderId = handlerOwner.selectedFolder.getId();
                ObjectPickerDialog handlerDialog = new ObjectPickerDialog();
                Bundle handlerArgs = new Bundle();
                handlerArgs.putString("obj_type", "folder");
                handlerArgs.putString("selectedobjid", handlerFolderId);
                handlerDialog.setArguments(handlerArgs);
                handlerDialog.show(handlerOwner.getChildFragmentManager(), "folder");
                return;
            case 10:
                // The target is MessengerIpcClient in its search-result role (tertiary = the adapter, secondary = the entry).
                MessengerIpcClient.openHelpSearch((MessengerIpcClient)this.target);
                return;
            case 11:
                SwapViewHolder swapHolder = (SwapViewHolder)this.target;
                // View.GONE removes the placeholder from layout, and View.VISIBLE shows the
                // content.
                swapHolder.placeholderView.setVisibility(8);
                swapHolder.contentView.setVisibility(0);
                return;
            case 12:
                SwapViewPanel swapPanel = (SwapViewPanel)this.target;
                swapPanel.placeholderView.setVisibility(8);
                swapPanel.contentView.setVisibility(0);
                return;
            case 13:
                ((ListSelectionDialog)this.target).dismiss();
                return;
            case 14:
                ((AskZiaChatActivity)((ErrorFragment)this.target).getActivity()).showAskZiaFragment();
                return;
            case 15:
                ((ObjectPickerDialog)this.target).dismiss();
                return;
            case 16:
                ManageActivity manageActivity = (ManageActivity)this.target;
                // The manager singleton is created only once, but its database reference is
                // replaced on every click.
                if (AuthTokenManager.instance == null) {
                    AuthTokenManager.instance = new AuthTokenManager(manageActivity);
                }

                AuthTokenManager.tokenDatabase = AccountsDatabase.getInstance(manageActivity);
                if (AuthTokenManager.tokenCache == null) {
                    AuthTokenManager.tokenCache = new HashMap();
                }

                AuthTokenManager manager = AuthTokenManager.instance;
                // The login result comes back to this listener through a kind 3
                // DelegatingCallback, wrapped in a kind 1 one. Arguments are evaluated left to
                // right, so LoginPrompt.callback is assigned before start runs.
                DelegatingCallback callback = new DelegatingCallback(this, 3);
                LoginPrompt.start(LoginPrompt.helper.lookup(manager.account), manageActivity, LoginPrompt.callback = new DelegatingCallback(callback, 1), false);
                return;
            case 17:
                DialogShowListener prompt = (DialogShowListener)this.target;
                // Request code 1 tags this RECORD_AUDIO request in the activity's permission
                // result, and the prompt is dismissed as soon as the request is made.
                ActivityCompat.requestPermissions(prompt.owner.fragment.getActivity(), new String[]{"android.permission.RECORD_AUDIO"}, 1);
                prompt.dialog.dismiss();
                return;
            case 18:
                SketchCustomLayout.toggleFullscreen((SketchCustomLayout)this.target);
                return;
            case 19:
                SuggestionDialog suggestionDialog = (SuggestionDialog)this.target;
                // Clears the query, the shown suggestion views and the cached data, then fetches
                // again from an empty query.
                suggestionDialog.queryBox.setText("");
                suggestionDialog.suggestionContainer.removeAllViews();
                suggestionDialog.suggestionData = null;
                suggestionDialog.fetchSuggestions("", null);
                return;
            case 20:
                ((FolderPickerDialog)this.target).dismiss();
                return;
            default:
                // The item collapses only when the toolbar's menu presenter holds an expanded item
                // (appcompat Toolbar.collapseActionView runs that same step).
                ((Toolbar)this.target).collapseActionView();

        }
    }
}
