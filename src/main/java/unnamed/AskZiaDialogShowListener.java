package unnamed;

import android.content.DialogInterface;
import android.util.TypedValue;

import com.zoho.ask.zia.analytics.activity.AskZiaChatActivity;
import com.zoho.zadashboards.R;

public final class AskZiaDialogShowListener implements DialogInterface.OnShowListener {
    public final AskZiaChatActivity activity;
    public final AlertDialogHost dialog;
    public final Workspace callback;

    public AskZiaDialogShowListener(AskZiaChatActivity askZiaChatActivity, AlertDialogHost alertDialogHost, Workspace workspace) {
        this.activity = askZiaChatActivity;
        this.dialog = alertDialogHost;
        this.callback = workspace;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialogHost alertDialogHost = this.dialog;
        alertDialogHost.getButton(-1).setTextColor(EmptySerializers.themeColors.getPrimaryDarkColor());
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so typedValue.data holds the final color value.
        this.activity.getTheme().resolveAttribute(R.attr.askzia_sdk_text_medium_color, typedValue, true);
        alertDialogHost.getButton(-2).setTextColor(typedValue.data);
        // The click handler is set on the positive button itself, after it is shown.
        alertDialogHost.getButton(-1).setOnClickListener(new ClickHandler2(this, 2));
    }
}
