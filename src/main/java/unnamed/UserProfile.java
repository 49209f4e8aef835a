/*
 * Keeps one signed-in account's identity, scopes, lock state and profile fields, and sends them
 * across a Parcel. It also keeps the profile picture and details in step with the server.
 * loadIntoView either loads a content-provider image for single sign-on accounts or goes through
 * fetchPhoto. fetchPhoto then starts a BackgroundTask or calls buildProfileRequest followed by
 * handlePhotoResponse. handlePhotoResponse compares the server's photo and update timestamps with
 * the account's stored Room row through updatePhotoTime and updateTimestamp, then drops stale Coil
 * cache entries and requests a circle-cropped photo. Only the current account's profile fields are
 * rewritten and saved.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.zadashboards.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.core.content.ContextCompat;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.database.UserDao;
import com.zoho.accounts.zohoaccounts.database.UserEntity;

public final class UserProfile implements Parcelable {

    public static final Creator<UserProfile> CREATOR = new ProfileCreatorFactory(19);
    /**
     * Cache for getExtraJsonArray. It stays null until extraJson has been parsed successfully.
     */
    public JSONArray parsedArray;
    public String accountsBaseUrl;
    public String appLockStatus;
    /**
     * Written to the parcel as a byte array in writeToParcel.
     */
    public byte[] photoBytes;
    public String currScopes;
    public String displayName;
    public String email;
    public String firstName;
    public String lastName;
    public String gender;
    /**
     * One of the conditions in handlePhotoResponse for copying server profile fields into this
     * object and saving it.
     */
    public boolean isCurrent;
    public boolean isFlagged;
    public boolean isLockEnabled;
    public boolean isSsoAccount;
    public String location;
    public String locale;
    public String photoUpdatedTime;
    public String timeZone;
    public String updatedTime;
    /**
     * Key for the stored user row, for equals, for the photo cache key and for the content URI
     * used with single sign-on accounts.
     */
    public String zuid;
    // The authenticator app's account-name suffix IamHelper.findAccount appends to zuid: stated nowhere in the tree.
    public String userIdSuffix = "";
    /**
     * Text of a JSON array, parsed lazily by getExtraJsonArray.
     */
    public String extraJson;
    /**
     * Set by fetchPhoto to the device info it rejected, which may be null.
     */
    public IAMToken lastSource;
    /** The account's MFA state and the location details of the sign-in (kept with the user's stored row). */
    public boolean mfaSetupCompleted;
    public boolean mfaWithBiometricConfigured;
    public String locationMeta;

    /**
     * Sets the timestamps, timeZone, locale, gender and extraJson to empty strings rather than
     * null. A later comparison against the stored row therefore sees "" rather than a missing
     * value.
     */
    public UserProfile(String id, String email, String name, boolean isSso, String region,
                       String scopes, String baseUrl, boolean current, String appLockStatus,
                       boolean isLockEnabled, boolean isFlagged, String firstName, String lastName) {
        this.parsedArray = null;
        this.photoUpdatedTime = "";
        this.updatedTime = "";
        this.timeZone = "";
        this.locale = "";
        this.gender = "";
        this.extraJson = "";
        this.lastSource = null;
        this.zuid = id;
        this.email = email;
        this.displayName = name;
        this.isSsoAccount = isSso;
        this.location = region;
        this.currScopes = scopes;
        this.accountsBaseUrl = baseUrl;
        this.isCurrent = current;
        this.appLockStatus = appLockStatus;
        this.isLockEnabled = isLockEnabled;
        this.isFlagged = isFlagged;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /**
     * Copies every argument as given, including nulls. Fields without a parameter keep their
     * initial values: userIdSuffix is "", the MFA flags are false, and photoBytes is null.
     */
    public UserProfile(String zuid, String email, String displayName, boolean isSSOAccount,
                       String location, String currScopes, String accountsBaseURL,
                       boolean isCurrent, String locale, String gender, String firstName,
                       String lastName, String timeZone, String photoUpdatedTime,
                       String updatedTime, String appLockStatus, boolean isLockEnabled,
                       boolean isFlagged, String extraJson) {
        this.parsedArray = null;
        this.lastSource = null;
        this.zuid = zuid;
        this.email = email;
        this.displayName = displayName;
        this.isSsoAccount = isSSOAccount;
        this.location = location;
        this.currScopes = currScopes;
        this.accountsBaseUrl = accountsBaseURL;
        this.isCurrent = isCurrent;
        this.gender = gender;
        this.locale = locale;
        this.firstName = firstName;
        this.lastName = lastName;
        this.timeZone = timeZone;
        this.photoUpdatedTime = photoUpdatedTime;
        this.updatedTime = updatedTime;
        this.appLockStatus = appLockStatus;
        this.isLockEnabled = isLockEnabled;
        this.isFlagged = isFlagged;
        this.extraJson = extraJson;
    }

    /**
     * Blocks on executeGet and returns its result. When a base URL B is configured, the request
     * goes to B/api/v1/user/self/profile with no query. Otherwise the account's profile URL is
     * resolved through AccountStore and the include=emails,locale,photo parameter is added.
     */
    public ProfileResponse buildProfileRequest(Context context, IAMToken deviceInfo) {
        HashMap headers = deviceInfo.buildHeaders();
        HttpRequester httpRequester = VolleyQueue.getInstance(context);
        RegistrationConfig registrationConfig = RegistrationConfig.DEFAULT_CONFIG;
        registrationConfig.getClass();
        String configuredUrl = registrationConfig.locale;
        String resolved;
        if (configuredUrl == null || configuredUrl.isEmpty()) {
            String selectedProfileUrl = IamHelper.selectProfileUrl(context, this);
            Uri baseUri = Uri.parse(selectedProfileUrl);
            HashMap extraParams = ReportUtils.singletonMap("include", "emails,locale,photo");
            AccountStore accountStore = AccountStore.getInstance(context);
            StringBuilder sb = new StringBuilder();
            sb.append(baseUri);
            sb.append("/api/v1/user/self/profile");
            String resolvedUrl = accountStore.resolveProfileUrl(this, sb.toString());
            Uri withQuery = IamHelper.appendQueryParams(Uri.parse(resolvedUrl), extraParams);
            resolved = withQuery.toString();
        } else {
            resolved = configuredUrl.concat("/api/v1/user/self/profile");
        }
        ProfileResponse profileResponse = httpRequester.executeGet(resolved, headers);
        return profileResponse;
    }

    public void handlePhotoResponse(Context context, IAMToken deviceInfo,
                                    ProfileResponse response, DataHolder callback) {
        boolean photoChanged;
        // Fixed to TRUE, so the else branch below is the one that builds the request.
        Boolean disableCache = Boolean.TRUE;
        String zuid = this.zuid;
        // A parse failure is logged and treated as an unchanged photo. A failed response attaches
        // its cause to the error code, and the photo also counts as unchanged.
        if (response.success) {
            JSONObject body = response.jsonResponse;
            try {
                JSONObject profile = body.getJSONObject("profile");
                String photoTime = profile.optString("photo_updated_time");
                photoChanged = updatePhotoTime(context, photoTime);
            } catch (Exception e) {
                IAMOAuth2SDK.Companion host = IAMOAuth2SDK.Companion;
                NetworkUtils.logError(e);
                photoChanged = false;
            }
        } else {
            Throwable req = response.errorCause;
            response.errorCode.setTrace(req);
            photoChanged = false;
        }
        String url;
        RegistrationConfig registrationConfig = RegistrationConfig.DEFAULT_CONFIG;
        registrationConfig.getClass();
        String configuredUrl = registrationConfig.locale;
        // The photo URL is chosen the same way as in buildProfileRequest, but with the photo path
        // and no query parameters.
        if (configuredUrl == null || configuredUrl.isEmpty()) {
            String selectedProfileUrl = IamHelper.selectProfileUrl(context, this);
            Uri baseUri = Uri.parse(selectedProfileUrl);
            StringBuilder sb = new StringBuilder();
            sb.append(baseUri);
            sb.append("/api/v1/user/self/photo");
            String resolved = AccountStore.getInstance(context).resolveProfileUrl(this, sb.toString());
            url = resolved;
        } else {
            // With a configured base, the photo URL is that value with "/api/v1/user/self/photo"
            // appended.
            url = configuredUrl.concat("/api/v1/user/self/photo");
        }
        // For example, URL U and zuid 42 give the key U-42. The same key is used to evict entries
        // below and to build the image request, so the reload matches what was evicted.
        String cacheKey = url + "-" + zuid;
        // The photo changed on the server: drop the cached copy for this account.
        if (photoChanged) {
            context.getClass();
            coil.ImageLoader loader = coil.Coil.imageLoader(context);

            // Failures while evicting are swallowed, so a cache error never stops the photo
            // request.
            try {
                coil.disk.DiskCache diskCache = loader.getDiskCache();
                if (diskCache != null) {
                    diskCache.remove(cacheKey);
                }
            } catch (Exception ignored) {
            }

            try {
                coil.memory.MemoryCache memCache = loader.getMemoryCache();
                if (memCache != null) {
                    coil.memory.MemoryCache.Key keyWrapper = new coil.memory.MemoryCache.Key(cacheKey, java.util.Collections.emptyMap());
                    // Removes the key from both the strong and the weak cache.
                    memCache.remove(keyWrapper);
                }
            } catch (Exception ignored) {
            }
        }

        ContextCompat.getDrawable(context, R.drawable.profile_avatar);
        ContextCompat.getDrawable(context, R.drawable.com);
        // getClass throws NullPointerException when zuid is null, before the request data is
        // built.
        zuid.getClass();
        ServerInfo modifierElement = new ServerInfo(url, zuid);
        HashMap headers = deviceInfo.buildHeaders();

        if (Boolean.FALSE.equals(disableCache)) {
            context.getClass();
            coil.request.ImageRequest.Builder builder = ShapeRenderer.createClient(context, modifierElement, headers, callback, cacheKey, null, photoChanged);
            ShapeRenderer.configureLogging(context, builder);
        } else {
            ClassNameKey[] keys = new ClassNameKey[1];
            ClassNameKey key = new ClassNameKey();
            keys[0] = key;
            context.getClass();
            // The photo is requested with this account's headers and cache key. photoChanged is
            // passed along with the callback that receives the result.
            coil.request.ImageRequest.Builder builder = ShapeRenderer.createClient(context, modifierElement, headers, callback, cacheKey, key, photoChanged);
            builder.transformations(new coil.transform.CircleCropTransformation());
            ShapeRenderer.configureLogging(context, builder);
        }

        AccountStore accountStore = AccountStore.getInstance(context);
        UserProfile user = IAMOAuth2SDK.currentUser;
        // Profile fields are refreshed only for the current account, matched against
        // IAMOAuth2SDK.currentUser by zuid. Other accounts only get their photo reloaded.
        if (isCurrent && user != null && user.zuid.equals(zuid)) {
            if (response.success) {
                JSONObject body = response.jsonResponse;
                try {
                    JSONObject profile = body.getJSONObject("profile");
                    String updateTime = profile.optString("updated_time");
                    // updateTimestamp returns true only when the stored updated_time differs, and
                    // it writes the new value first. Only then are the fields copied and the whole
                    // profile saved to AccountStore and the database.
                    if (updateTimestamp(context, updateTime)) {
                        gender = profile.optString("gender");
                        locale = profile.optString("locale");
                        firstName = profile.optString("first_name");
                        lastName = profile.optString("last_name");
                        timeZone = profile.optString("time_zone");
                        updatedTime = updateTime;
                        accountStore.saveProfile(this);
                        AccountsDatabase accountsDb = AccountsDatabase.getInstance(context);
                        accountsDb.getClass();
                        AccountsDatabase.saveUser(this);
                    }
                } catch (Exception e) {
                    IAMOAuth2SDK.Companion host2 = IAMOAuth2SDK.Companion;
                    NetworkUtils.logError(e);
                }
            } else {
                Throwable req = response.errorCause;
                response.errorCode.setTrace(req);
            }
        }
    }

    /**
     * Needs a stored row for zuid, because a missing row makes the field read throw. A stored
     * value equal to the new one returns false and leaves everything alone. A null stored value
     * never counts as equal, so the new time is written.
     */
    public boolean updatePhotoTime(Context context, String photoUpdatedTime) {
        AccountsDatabase database = AccountsDatabase.getInstance(context);
        String zuid = this.zuid;
        database.getClass();
        UserDao dao = AccountsDatabase.database.userDao();
        UserEntity existing = dao.find(zuid);
        String savedTime = existing.photoUpdatedTime;
        if (savedTime != null && savedTime.equals(photoUpdatedTime)) {
            return false;
        }

        AccountsDatabase db2 = AccountsDatabase.getInstance(context);
        db2.getClass();
        // The row is read again and then updated, so only photoUpdatedTime changes in the stored
        // copy.
        existing = AccountsDatabase.database.userDao().find(zuid);
        existing.photoUpdatedTime = photoUpdatedTime;
        AccountsDatabase.database.userDao().update(existing);

        context.getClass();
        coil.ImageLoader loader = coil.Coil.imageLoader(context);
        // Every entry in Coil's memory and disk caches is cleared, not just this account's. Cache
        // errors are ignored, so the result stays true.
        try {
            coil.memory.MemoryCache cache = loader.getMemoryCache();

            if (cache != null) {
                // Clears both the strong and the weak cache.
                cache.clear();
            }
        } catch (Exception ignored) {
        }

        try {
            coil.disk.DiskCache snapshotCache = loader.getDiskCache();

            if (snapshotCache != null) {
                snapshotCache.clear();
            }
        } catch (Exception ignored) {
        }

        return true;
    }

    /**
     * Single sign-on accounts build a fresh loader and load a circle-cropped image from a content
     * URI ending in zuid. The profile_avatar drawable serves as both placeholder and error image,
     * and the request is queued without blocking. Other accounts go through a DataHolder bound to
     * the view.
     */
    public void loadIntoView(ImageView view) {
        Integer zero = 0;
        Context context = view.getContext();
        if (isSsoAccount) {
            coil.ImageLoader loader = new coil.ImageLoader.Builder(context).build();
            RegistrationConfig registrationConfig = RegistrationConfig.DEFAULT_CONFIG;
            registrationConfig.getClass();
            Uri uri = Uri.parse("content://com.zoho.accounts.oneauth.profilepictureprovider/profile/" + zuid);

            coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(context);
            requestBuilder.data(uri);
            coil.target.ImageViewTarget target = new coil.target.ImageViewTarget(view);
            // target() also clears the builder's resolved lifecycle, size and scale.
            requestBuilder.target(target);

            ClassNameKey[] transforms = new ClassNameKey[1];
            ClassNameKey transform = new ClassNameKey();
            transforms[0] = transform;
            requestBuilder.transformations(new coil.transform.CircleCropTransformation());

            Drawable errorDrawable = ContextCompat.getDrawable(context, R.drawable.profile_avatar);
            requestBuilder.error(errorDrawable);
            requestBuilder.networkCachePolicy(coil.request.CachePolicy.ENABLED);

            Drawable placeholderDrawable = ContextCompat.getDrawable(context, R.drawable.profile_avatar);
            requestBuilder.placeholder(placeholderDrawable);
            requestBuilder.diskCachePolicy(coil.request.CachePolicy.ENABLED);

            ClassNameKey[] transforms2 = new ClassNameKey[1];
            ClassNameKey transform2 = new ClassNameKey();
            transforms2[0] = transform2;
            requestBuilder.transformations(new coil.transform.CircleCropTransformation());

            coil.request.ImageRequest request = requestBuilder.build();
            loader.enqueue(request);
            return;
        }

        DataHolder holder = new DataHolder(20, view, context);

        // With no network, the stored device info goes to fetchPhoto.
        if (NetworkUtils.isNetworkAvailable()) {
            BackgroundTask task = new BackgroundTask(this, context, this, holder);
            task.execute(new Void[0]);
        } else {
            fetchPhoto(context, IAMOAuth2SDK.getInstance(context).loadDeviceInfo(this), holder);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parses extraJson once and returns the same array on later calls. A null or empty string
     * returns null. Invalid JSON is ignored and leaves the cache null, so the next call tries
     * again. Changing extraJson after a successful parse has no effect on the result.
     */
    public JSONArray getExtraJsonArray() {
        if (parsedArray == null) {
            String extra = this.extraJson;
            if (extra != null && !extra.isEmpty()) {
                try {
                    JSONArray parsed = new JSONArray(this.extraJson);
                    this.parsedArray = parsed;
                } catch (JSONException ignored) {
                    IAMOAuth2SDK.Companion host = IAMOAuth2SDK.Companion;
                }
            }
        }

        return this.parsedArray;
    }

    @Override
    public boolean equals(Object obj) {
        UserProfile other = (UserProfile) obj;
        if (other != null) {
            String otherZuid = other.zuid;
            return zuid.equals(otherZuid);
        }
        return false;
    }

    /**
     * When device info is null or fails isValidDevice, it is kept in lastSource and
     * PHOTO_FETCH_FAILED is reported to the callback. With a valid device, the work starts on a
     * BackgroundTask when the network is available. Otherwise the request is built and handled in
     * place.
     */
    public void fetchPhoto(Context context, IAMToken deviceInfo, DataHolder callback) {
        if (deviceInfo != null) {
            AccountStore accountStore = AccountStore.getInstance(context);
            boolean validDevice = NetworkUtils.isValidDevice(deviceInfo);
            if (validDevice) {
                boolean networkAvailable = NetworkUtils.isNetworkAvailable();
                if (networkAvailable) {
                    BackgroundTask task = new BackgroundTask(this, context, deviceInfo, callback);
                    task.execute(new Void[0]);
                } else {
                    ProfileResponse response = buildProfileRequest(context, deviceInfo);
                    handlePhotoResponse(context, deviceInfo, response, callback);
                }
                return;
            }
        }
        lastSource = deviceInfo;
        callback.report(com.zoho.accounts.zohoaccounts.IAMErrorCodes.PHOTO_FETCH_FAILED);
    }

    /**
     * Uses the same equality check as updatePhotoTime. When the value differs, it binds
     * updatedTime to parameter 1 and zuid to parameter 2 of the DAO's shared statement, and null
     * values are bound as SQL NULL.
     */
    public boolean updateTimestamp(Context context, String updatedTime) {
        AccountsDatabase profileDb = AccountsDatabase.getInstance(context);
        String zuid = this.zuid;
        profileDb.getClass();
        UserDao dao = AccountsDatabase.database.userDao();
        UserEntity profile = dao.find(zuid);
        String storedTimestamp = profile.updatedTime;
        if (storedTimestamp != null && storedTimestamp.equals(updatedTime)) {
            return false;
        }

        AccountsDatabase db2 = AccountsDatabase.getInstance(context);
        db2.getClass();
        UserDao dao2 = AccountsDatabase.database.userDao();
        RoomDatabase db = dao2.database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement statementFactory = dao2.statementProvider;
        SupportSQLiteStatement sqlStatement = statementFactory.acquire();
        if (updatedTime == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, updatedTime);
        }

        if (zuid == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, zuid);
        }

        // The update runs inside a transaction. The finally block ends the transaction and
        // releases the statement even if the update throws, so the shared statement is handed back
        // for reuse.
        db.beginTransaction();
        try {
            sqlStatement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            statementFactory.release(sqlStatement);
        }

        return true;
    }

    @Override
    public String toString() {
        // Lists email through appLockStatus in a fixed order, quoting each value. photoBytes, the
        // timestamps and the tokens are not included.
        return StringBuilderUtils.appendStringChar(new StringBuilder("email='").append(this.email).append("'\n, location='").append(this.location).append("'\n, zuid='").append(this.zuid).append("'\n, displayName='").append(this.displayName).append("'\n, currScopes='").append(this.currScopes).append("'\n, accountsBaseURL='").append(this.accountsBaseUrl).append("'\n, isSSOAccount='").append(this.isSsoAccount).append("'\n, locale='").append(this.locale).append("'\n, gender='").append(this.gender).append("'\n, firstName='").append(this.firstName).append("'\n, timeZone='").append(this.timeZone).append("'\n, lastName='").append(this.lastName).append("', appLockStatus='"), this.appLockStatus, '\'');
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.email);
        parcel.writeString(this.location);
        parcel.writeString(this.zuid);
        parcel.writeString(this.displayName);
        parcel.writeString(this.currScopes);
        parcel.writeString(this.accountsBaseUrl);
        parcel.writeByteArray(this.photoBytes);
        parcel.writeByte((byte) (this.isSsoAccount ? 1 : 0));
        parcel.writeString(this.locale);
        parcel.writeString(this.gender);
        parcel.writeString(this.firstName);
        parcel.writeString(this.timeZone);
        parcel.writeString(this.lastName);
        parcel.writeString(this.appLockStatus);
    }

    /**
     * Only the field initializers run, so userIdSuffix is "" and every other field is null or
     * false.
     */
    public UserProfile() {
    }
}
