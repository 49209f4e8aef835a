package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.zoho.accounts.zohoaccounts.ManageActivity;
import com.zoho.zadashboards.R;

/**
 * A long press opens a popup whose only entry removes the account.
 */
public final class AccountMenuListener implements View.OnLongClickListener {
    public final AccountRow row;
    public final UserProfile removeCallback;

    public AccountMenuListener(AccountRow accountRow, UserProfile userProfile) {
        this.row = accountRow;
        this.removeCallback = userProfile;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        TaggedHolder section = (TaggedHolder) this.row.section;
        // Without a section there is nothing to show. It still returns true, so the long press
        // counts as consumed.
        if (section == null) {
            return true;
        }
        ManageActivity activity = (ManageActivity) section.secondary;
        ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.pbProgress);
        TaggedHolder popupMenu = new TaggedHolder(activity, v);
        ((MenuBuilder) popupMenu.primary).addInternal(0, 0, 0, "Remove Account").mClickListener = new SwitchUserMenuListener(section, progressBar, this.removeCallback);
        MenuPopupHelper item = (MenuPopupHelper) popupMenu.secondary;
        // A popup that is already visible is not shown a second time.
        if (item.isShowing()) {
            return true;
        }
        // Showing needs an anchor view. Without one this reports a failure and returns false,
        // which leaves the press unconsumed.
        if (item.mAnchorView == null) {
            ErrorUtils.fail("MenuPopupHelper cannot be used without an anchor");
            return false;
        }
        item.showPopup(0, 0, false, false);
        return true;
    }
}
