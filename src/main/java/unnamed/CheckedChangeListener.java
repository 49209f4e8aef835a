/*
 * Reacts to a compound button being checked or unchecked in one of two ways, chosen by kind. Kind
 * 0 treats target as an accept button and enables it, with the checked colours, only while the box
 * is checked. Any other kind passes the change to SelectionDialogHandler, with view as a TextView.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zoho.dashboards.dashboardView.view.SelectionDialogHandler;
import com.zoho.zadashboards.R;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;
    public final View view;

    public CheckedChangeListener(Object target, View view, int i) {
        this.kind = i;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int i = this.kind;
        // In kind 0, view only supplies the Context used for colour lookups.
        View view = this.view;
        Object obj = this.target;
        switch (i) {
            case 0:
                Button acceptButton = (Button) obj;
                button.getClass();
                // Both branches set the enabled state, text colour and background tint together,
                // so the accept button's look always follows the checkbox.
                if (button.isChecked()) {
                    acceptButton.setEnabled(true);
                    acceptButton.setTextColor(ContextCompat.getColor(view.getContext(), R.color.sso_privacy_accept_checked_state));
                    Drawable drawable = acceptButton.getBackground();
                    drawable.setTint(ContextCompat.getColor(view.getContext(), R.color.sso_privacy_policy_accept_background));
                    return;
                }
                acceptButton.setEnabled(false);
                acceptButton.setTextColor(ContextCompat.getColor(view.getContext(), R.color.sso_privacy_accept_unchecked_state));
                Drawable drawable2 = acceptButton.getBackground();
                drawable2.setTint(ContextCompat.getColor(view.getContext(), R.color.sso_btn_disable_color));
                return;
            default:
                // target must be a SelectionDialogHandler and view a TextView here, or the casts
                // throw ClassCastException.
                SelectionDialogHandler.onTimelineSwitchChanged((SelectionDialogHandler) obj, (TextView) view, button, isChecked);
                return;
        }
    }
}
