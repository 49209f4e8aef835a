/*
 * Builds a CommonUtils from a ThemeTintFirebaseHelper, possibly throwing GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    CommonUtils getPrimitive(ThemeTintFirebaseHelper themeTintFirebaseHelper) throws GeneralSecurityException;
}
