/*
 * Reads Build.VERSION.SDK_INT by reflection once, at class load, and keeps it in sdkInt only when
 * it is a positive Integer; in every other case sdkInt stays null.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class AndroidSdkVersion2 {
    public static final Integer sdkInt;

    static {
        Integer i = null;
        Integer parsed;
        Object sdkIntObj;
        try {
            // Reflection lets this run where android.os classes are absent; any Throwable from the
            // lookup leaves parsed null.
            Class<?> buildVersionClass = Class.forName("android.os.Build$VERSION");
            Field sdkIntField = buildVersionClass.getField("SDK_INT");
            sdkIntObj = sdkIntField.get(null);

            boolean isInt = sdkIntObj instanceof Integer;
            if (!isInt) {
                sdkIntObj = i;
            }
            Integer validSdkInt = (Integer) sdkIntObj;
            parsed = validSdkInt;
        } catch (Throwable e) {
            parsed = i;
        }

        Integer cand = i;
        // A reading of 0 or below counts as missing, so sdkInt becomes null rather than 0.
        if (parsed != null) {
            if (parsed.intValue() > 0) {
                cand = parsed;
            }
        }

        sdkInt = cand;
    }

}
