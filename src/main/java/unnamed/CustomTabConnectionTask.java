package unnamed;

import android.content.Context;

public final class CustomTabConnectionTask extends AbstractStatementHolder {

    public final AppContainer owner;
    public final UserProfile request;
    public final String key;
    public final ErrorCode fallback;

    public CustomTabConnectionTask(AppContainer appContainer, UserProfile userProfile, String key, ErrorCode errorCode) {
        super();
        this.owner = appContainer;
        this.request = userProfile;
        this.key = key;
        this.fallback = errorCode;
    }

    @Override
    public final void setCallback(DeviceInfo deviceInfo) {
        // The profile is saved before the result is delivered under key, so the save comes first.
        Context context = this.owner.context;
        ProfileRepository.INSTANCE.forContext(context).save(request);
        AppContainer.deliverResult(this.key, deviceInfo, AppContainer.resultHandler);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void setListener(com.zoho.accounts.zohoaccounts.IAMErrorCodes errorCode) {
        // A null error falls back to the code given at construction, so deliverError never gets
        // null from here.
        if (errorCode == null) {
            errorCode = this.fallback;
        }
        AppContainer.deliverError(this.key, errorCode);
    }
}
