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
        ManageActivity activity = (ManageActivity) section.third; // TaggedHolder kind 11: third = the accounts activity
        ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.pbProgress);
        TaggedHolder popupMenu = new TaggedHolder(activity, v);
        // TaggedHolder(context, view) holds the menu as `first` and its popup helper as `third` (appcompat's own classes).
        ((androidx.appcompat.view.menu.MenuBuilder) popupMenu.first).add(0, 0, 0, "Remove Account").setOnMenuItemClickListener(new SwitchUserMenuListener(section, progressBar, this.removeCallback));
        androidx.appcompat.view.menu.MenuPopupHelper item = (androidx.appcompat.view.menu.MenuPopupHelper) popupMenu.third;
        // The library's tryShow: a popup already visible counts as shown; without an anchor view it shows nothing and
        // returns false, which is reported and leaves the press unconsumed.
        if (!item.tryShow()) {
            ErrorUtils2.fail("MenuPopupHelper cannot be used without an anchor");
            return false;
        }
        return true;
    }
}
