package unnamed;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.util.Base64;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.zoho.accounts.zohoaccounts.CryptoUtil;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.room.RoomDatabase;

/**
 * Which constructor ran decides what the three Object fields hold, and each method casts them to
 * the types that constructor stored.
 */
public abstract class AbstractStatementHolder {
    public Object database;
    public Object statementInUse;
    public Object statementProvider;

    /**
     * Here statementInUse marks whether the one cached statement is lent out, and
     * statementProvider builds that statement lazily on first use.
     */
    public AbstractStatementHolder(RoomDatabase database) {
        this.database = database;
        statementInUse = new AtomicBoolean(false);

        Function0 createNewStatement = () -> ((RoomDatabase) this.database).compileStatement(createSql());

        statementProvider = new LazyHolder(createNewStatement);
    }

    public AbstractStatementHolder() {
        this.database = false;
        this.statementInUse = 1l;
    }

    /**
     * No two factories may share a primitive class. statementProvider becomes the first factory's
     * primitive class, or Void.class when none are given, and statementInUse becomes a read-only
     * map keyed by primitive class.
     */
    public AbstractStatementHolder(Class cls, KeyTypeFactoryEntry... keyTypeFactories) {
        this.database = cls;
        final Map<Class<?>, KeyTypeFactoryEntry> inputPrimitiveClassToKeyTypeFactory = new HashMap<>();
        for (KeyTypeFactoryEntry factoryEntry : keyTypeFactories) {
            if (inputPrimitiveClassToKeyTypeFactory.containsKey(factoryEntry.primitiveClass)) {
                Failures.fail(ClassNames.appendName(factoryEntry.primitiveClass,
                        new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
                // If fail returns, throw null raises a NullPointerException, so construction never
                // continues past a duplicate.
                throw null;
            }
            inputPrimitiveClassToKeyTypeFactory.put(factoryEntry.primitiveClass, factoryEntry);
        }
        if (keyTypeFactories.length > 0) {
            this.statementProvider = keyTypeFactories[0].primitiveClass;
        } else {
            Class<?> unusedClass = Void.class;
            this.statementProvider = unusedClass;
        }
        this.statementInUse =
                Collections.unmodifiableMap(inputPrimitiveClassToKeyTypeFactory);
    }

    /**
     * The first caller to flip the flag from false to true gets the cached statement. Callers that
     * find it already lent out each get a freshly compiled statement. Hand the cached one back
     * through releaseStatement.
     */
    public SupportSQLiteStatement acquireStatement() {
        RoomDatabase database = (RoomDatabase) this.database;
        database.assertNotMainThread();
        if (((AtomicBoolean) statementInUse).compareAndSet(false, true)) {
            return (SupportSQLiteStatement) ((LazyHolder) this.statementProvider).getValue();
        }
        return database.compileStatement(createSql());
    }

    public abstract String createSql();

    public SecurityProviderType getAlgorithm() {
        return SecurityProviderType.ALGORITHM_NOT_FIPS;
    }

    public abstract String getDescriptor();

    /**
     * Sign-in, sign-up and GNS kinds get a Base64 encoded id; any other kind gets the
     * redirection time, encrypted with the stored public key.
     */
    public String buildRedirectionPayload(Context context, int int_publickey_kind) {
        // The current time replaces the earlier contents of statementInUse and becomes the
        // redirection_time for kinds other than 0, 1 and 2.
        statementInUse = System.currentTimeMillis();
        JSONObject metaDataObject = new JSONObject();
        try {
            if (int_publickey_kind == 0 || 1 == int_publickey_kind || 2 == int_publickey_kind) {
                String id = "Others";
                switch (int_publickey_kind) {
                    case 0:
                        id = "SIGN_IN";
                        break;
                    case 1:
                        id = "SIGN_UP";
                        break;
                    case 2:
                        id = "GNS";
                        break;
                }
                metaDataObject.put("id", id);
            } else {
                metaDataObject.put("redirection_time", statementInUse);
            }
        } catch (JSONException jsonException) {
            // A JSONException is swallowed, so the payload carries whatever was put before the
            // failure.
            com.zoho.accounts.zohoaccounts.IAMOAuth2SDK.Companion componentHost2 = com.zoho.accounts.zohoaccounts.IAMOAuth2SDK.Companion;
        }
        String metaData = metaDataObject.toString();
        if (int_publickey_kind == 0 || 1 == int_publickey_kind || 2 == int_publickey_kind) {
            // The JSON text is prefixed with "b64e_" and encoded URL-safe on one line, with no
            // line breaks.
            metaData = "b64e_" + Base64.encodeToString(metaData.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        } else {
            try {
                // CryptoUtil.ensureKeys runs first when no "publickey" preference is stored. Any exception
                // leaves metaData as the plain JSON.
                if (com.zoho.accounts.zohoaccounts.Util.getFromStoredPref(context, "publickey") == null) {
                    CryptoUtil.ensureKeys(context);
                }
                metaData = CryptoUtil.encryptRsa(context, metaData);
            } catch (Exception ce) {
            }
            // Only the encrypted path keeps its result in statementProvider.
            statementProvider = metaData;
        }
        return metaData;
    }

    public abstract Headers2 getPrimaryResult();

    public abstract ResultHolder getSecondaryResult();

    public abstract void setCallback(com.zoho.accounts.zohoaccounts.IAMToken callback);

    public abstract void setListener(com.zoho.accounts.zohoaccounts.IAMErrorCodes errorCode);

    public abstract void reset();

    public abstract SessionHandle openSession(ByteStrings2 byteStrings) throws ProtocolException2;

    /**
     * Only the cached statement clears the in-use flag. Statements compiled on demand leave it
     * untouched.
     */
    public void releaseStatement(SupportSQLiteStatement statement) {
        if (statement == ((LazyHolder) this.statementProvider).getValue()) {
            ((AtomicBoolean) statementInUse).set(false);
        }
    }

    public abstract void applyConfig(SessionHandle session) throws GeneralSecurityException;
}
