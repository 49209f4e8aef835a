/*
 * On each change notification, sets delivered and calls setResult on the SignInHubActivity held by
 * activityHolder, passing that activity's o and p fields, then finishes it. toString shows the
 * holder.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class SignInHubObserver implements ChangeObserver {
    public final ApiClient2 activityHolder;
    public boolean delivered = false;

    public SignInHubObserver(SignInHubParams signInHubParams, ApiClient2 apiClient2) {
        this.activityHolder = apiClient2;
    }

    @Override
    public final void onChanged(Object object) {
        this.delivered = true;
        Void void_ = (Void)object;
        SignInHubActivity activity = (SignInHubActivity)this.activityHolder.target;
        activity.setResult(activity.o, activity.p);
        activity.finish();
    }

    public final String toString() {
        return this.activityHolder.toString();
    }
}
