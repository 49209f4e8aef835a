/*
 * Holds one shared ApiCallbacks, created with argument 0 when the class loads.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class SignInScopes {
    public static final ApiCallbacks defaultScope = new ApiCallbacks(0);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }

}
