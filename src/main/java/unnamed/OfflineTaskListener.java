/*
 * Wraps an optional delegate of the same callback type. When a token arrives for an SSO profile,
 * it marks that user's stored row with status 1 and makes the user the host's current user, and
 * only then passes the token on. Error and reset calls only forward to the delegate.
 */
package unnamed;

import android.content.Context;

public final class OfflineTaskListener extends AbstractStatementHolder {
    public final AbstractStatementHolder delegate;
    public final UserProfile task;
    public final com.zoho.accounts.zohoaccounts.IAMOAuth2SDK host;

    public OfflineTaskListener(AbstractStatementHolder delegate, UserProfile task, com.zoho.accounts.zohoaccounts.IAMOAuth2SDK host) {
        this.delegate = delegate;
        this.task = task;
        this.host = host;
    }

    @Override
    public final void setCallback(com.zoho.accounts.zohoaccounts.IAMToken info) {
        Context context = host.context;
        UserProfile task = this.task;

        boolean isSso = task.isSsoAccount;
        String ssoId = task.zuid;

        if (isSso) {
            // getInstance is called before each read of the static AccountsDatabase.database
            // field. Its return value is not used.
            AccountsDatabase.getInstance(context);
            UserEntity ssoUser = AccountsDatabase.database.userDao().find(ssoId);
            // A missing row only skips the status update. setCurrentUser below still runs with
            // whatever findUser returns.
            if (ssoUser != null) {
                ssoUser.status = 1;
                AccountsDatabase.database.userDao().update(ssoUser);
            }

            AccountsDatabase.getInstance(context);
            host.setCurrentUser(AccountsDatabase.findUser(ssoId));
        }

        AbstractStatementHolder delegate = this.delegate;
        // With no delegate, the token, error and reset calls end here.
        if (delegate != null) {
            delegate.setCallback(info);
        }
    }

    @Override
    public final void setListener(com.zoho.accounts.zohoaccounts.IAMErrorCodes error) {
        AbstractStatementHolder delegate = this.delegate;
        if (delegate != null) {
            delegate.setListener(error);
        }
    }

    @Override
    public final void reset() {
        AbstractStatementHolder delegate = this.delegate;
        if (delegate != null) {
            delegate.reset();
        }
    }
}
