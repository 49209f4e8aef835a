package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.zoho.ask.zia.analytics.activity.AskZiaChatActivity;
import com.zoho.ask.zia.analytics.dialog.BottomListFragment;

/**
 * The Ask Zia chat screen's click listeners; kind picks the branch. 0: the workspace title opens the
 * workspace picker (kept as the screen's workspaceFragment, which onWorkspaceSelected closes), as the screen
 * does when it starts without a workspace. 1: the toolbar's back button goes back. 2: the snackbar after a
 * refused record-audio permission opens the app's settings page, where the permission can be granted.
 * 3: the no-internet snackbar opens the wireless settings, as the SDK's NetworkUtil.showNoNetworkMsg does.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final AskZiaChatActivity activity;
    public final int kind;

    public ActivityClickListener(AskZiaChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AskZiaChatActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                BottomListFragment picker = new BottomListFragment();
                Bundle args = new Bundle();
                args.putString("obj_type", "workspace");
                picker.setArguments(args);
                activity.workspaceFragment = picker;
                picker.show(activity.getSupportFragmentManager(), "dialog");
                return;
            case 1:
                activity.onBackPressed();
                return;
            case 2:
                Intent appSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(appSettings);
                return;
            default:
                activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }
}
