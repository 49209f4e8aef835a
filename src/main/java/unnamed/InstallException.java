/*
 * Exception that carries a Play Services Status for an install failure. It is built either from an
 * existing Status or from an error code, whose message is looked up in InstallErrorCodes.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;

public final class InstallException extends StatusException {
    public InstallException(int i) {
        super(new Status(i, errorMessage(i), null, null));
        // Zero is rejected only after the Status has been built, so errorMessage also runs for
        // zero.
        if (i == 0) {
            Preconditions.rejectMessage("errorCode should not be 0.");
            throw null;
        }
    }

    public InstallException(Status status) {
        super(status);
    }

    private static String errorMessage(int i) {
        Locale locale = Locale.getDefault();
        Integer valueOf = Integer.valueOf(i);
        HashMap hashMap = InstallErrorCodes.NAMES;
        Integer key = Integer.valueOf(i);
        String str = "";
        // The description is filled in only when the code has both a name and a reference anchor;
        // an unmapped code n gives "Install Error(n): " with nothing after it.
        if (hashMap.containsKey(key)) {
            HashMap urls = InstallErrorCodes.URLS;
            if (urls.containsKey(key)) {
                str =
                        TextUtils2.joinFourStrings(
                                (String) hashMap.get(key),
                                " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#",
                                (String) urls.get(key),
                                ")");
            }
        }
        // The default locale is used for formatting, which affects how the code number is printed.
        return String.format(locale, "Install Error(%d): %s", valueOf, str);
    }
}
