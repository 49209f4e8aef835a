package unnamed;

import android.content.Context;
import android.util.Base64;

import com.zoho.accounts.zohoaccounts.CryptoUtil;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The R8-merged class AbstractStatementHolder's roles that nothing reaches, moved
 * unchanged: Tink's KeyTypeManager (its constructor as init, getAlgorithm, and the abstract members that no subclass
 * implements) and the sign-in SDK's redirection payload. They name KeyTypeFactoryEntry, ClassNames,
 * SecurityProviderType, ResultHolder, SessionHandle and ProtocolException2, stated nowhere (Tink is served:
 * com.google.crypto.tink.internal.KeyTypeManager).
 */
public final class AbstractStatementHolderRoles {
    /**
     * No two factories may share a primitive class. statementProvider becomes the first factory's
     * primitive class, or Void.class when none are given, and statementInUse becomes a read-only
     * map keyed by primitive class.
     */
    public static void init(AbstractStatementHolder self, Class cls, KeyTypeFactoryEntry... keyTypeFactories) {
        self.database = cls;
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
            self.statementProvider = keyTypeFactories[0].primitiveClass;
        } else {
            Class<?> unusedClass = Void.class;
            self.statementProvider = unusedClass;
        }
        self.statementInUse =
                Collections.unmodifiableMap(inputPrimitiveClassToKeyTypeFactory);
    }

    public static SecurityProviderType getAlgorithm(AbstractStatementHolder self) {
        return SecurityProviderType.ALGORITHM_NOT_FIPS;
    }

    /**
     * Sign-in, sign-up and GNS kinds get a Base64 encoded id; any other kind gets the
     * redirection time, encrypted with the stored public key.
     */
    public static String buildRedirectionPayload(AbstractStatementHolder self, Context context, int int_publickey_kind) {
        // The current time replaces the earlier contents of statementInUse and becomes the
        // redirection_time for kinds other than 0, 1 and 2.
        self.statementInUse = System.currentTimeMillis();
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
                metaDataObject.put("redirection_time", self.statementInUse);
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
            self.statementProvider = metaData;
        }
        return metaData;
    }

    /** The KeyTypeManager role's abstract members, which no subclass implements and nothing calls. */
    public interface KeyTypeManagerRole {
        String getDescriptor();

        Headers2 getPrimaryResult();

        ResultHolder getSecondaryResult();

        SessionHandle openSession(ByteStrings2 byteStrings) throws ProtocolException2;

        void applyConfig(SessionHandle session) throws GeneralSecurityException;
    }
}
