/*
 * Runs one of two profile jobs on an AsyncTask; the constructor used fixes mode, and mode picks
 * the branch in both doInBackground and onPostExecute. In mode 0 a profile request is built from a
 * token in the background, and the response then goes to handlePhotoResponse on the main thread.
 * In mode 1 device info is loaded for a profile in the background, and the resulting token is then
 * handed to the container's fetchPhoto. The target field holds the container in mode 1 and the
 * token in mode 0, so each branch casts it back to the type its constructor stored.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMToken;

public final class BackgroundTask extends AsyncTask {
    public final Object target;
    public final UserProfile helper;
    public final Context context;
    public final DataHolder callback;
    public final int mode;

    public BackgroundTask(UserProfile container, Context appContext, UserProfile profile, DataHolder callback) {
        super();
        // Mode 1 takes the default branch of both switches, where target is cast back to
        // UserProfile.
        mode = 1;
        this.target = container;
        this.context = appContext;
        this.helper = profile;
        this.callback = callback;
    }

    public BackgroundTask(UserProfile helper, Context context, IAMToken deviceInfo, DataHolder callback) {
        super();
        mode = 0;
        this.helper = helper;
        this.context = context;
        this.target = deviceInfo;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        int mode = this.mode;
        UserProfile helper = this.helper;
        Context appContext = this.context;
        switch (mode) {
            case 0:
                // The cast only checks that the varargs array is a Void[]; its contents are never
                // read.
                Void[] voids = (Void[]) params;
                return helper.buildProfileRequest(appContext, (IAMToken) this.target);
            default:
                voids = (Void[]) params;
                return IAMOAuth2SDK.getInstance(appContext).loadDeviceInfo(helper);
        }
    }

    @Override
    public final void onPostExecute(Object object) {
        int mode = this.mode;
        DataHolder callback = this.callback;
        Context appContext = this.context;
        Object target = this.target;
        switch (mode) {
            case 0:
                ProfileResponse profileResponse = (ProfileResponse) object;
                super.onPostExecute(profileResponse);
                helper.handlePhotoResponse(appContext, (IAMToken) target, profileResponse, callback);
                break;
            default:
                // In mode 1 the background result is the IAMToken returned by loadDeviceInfo,
                // passed to fetchPhoto with the same context and callback.
                IAMToken deviceInfo = (IAMToken) object;
                super.onPostExecute(deviceInfo);
                ((UserProfile) target).fetchPhoto(appContext, deviceInfo, callback);
        }
    }
}
