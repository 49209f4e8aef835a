/*
 * Menu click handler that shows a progress bar and revokes the chosen account's token. If the
 * account's zuid equals the current user id held in state, it first sets an OK result on the
 * ManageActivity carrying the account SDK's current user and a SWITCHED flag. It then makes sure
 * the AuthTokenManager singleton, its database and its cache exist before calling revokeUserToken,
 * and always returns true.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.zoho.accounts.zohoaccounts.ManageActivity;

import java.util.HashMap;

public final class SwitchUserMenuListener implements MenuItem.OnMenuItemClickListener {
    public final TaggedHolder state;
    public final ProgressBar progressBar;
    public final UserProfile account;

    public SwitchUserMenuListener(TaggedHolder state, ProgressBar progressBar, UserProfile account) {
        this.state = state;
        this.progressBar = progressBar;
        this.account = account;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        progressBar.setVisibility(View.VISIBLE);
        String accountId = account.zuid;
        // state.first must be the current user id and state.third the ManageActivity; both casts
        // are unchecked.
        String currentUserId = (String) state.first;
        ManageActivity activity = (ManageActivity) state.third;
        if (accountId.equals(currentUserId)) {
            // The current user has been switched, so return it to the app.
            Intent resIntent = new Intent();
            com.zoho.accounts.zohoaccounts.IAMOAuth2SDK.getInstance(activity.getApplicationContext());
            resIntent.putExtra("USER", com.zoho.accounts.zohoaccounts.IAMOAuth2SDK.currentUser);
            resIntent.putExtra("SWITCHED", true);

            activity.setResult(Activity.RESULT_OK, resIntent);
        }
        // The manager and the cache are created only when absent, but the database reference is
        // reassigned on every click.
        if (AuthTokenManager.instance == null) {
            AuthTokenManager.instance = new AuthTokenManager(activity);
        }
        AuthTokenManager.tokenDatabase = AccountsDatabase.getInstance(activity);
        if (AuthTokenManager.tokenCache == null) {
            AuthTokenManager.tokenCache = new HashMap<>();
        }
        AuthTokenManager manager = AuthTokenManager.instance;
        // revokeUserToken runs only after all three static fields above are set.
        manager.revokeUserToken(account, new ObjectWrapper(this, 23));
        return true;
    }
}
