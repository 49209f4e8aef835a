/*
 * Reads Build.VERSION.SDK_INT by reflection once, when the class loads, so loading the class also
 * works off Android. sdkVersion is null when the lookup throws, when the value isn't an Integer,
 * or when it is zero or below.
 */
package unnamed;

public abstract class AndroidSdkVersion {
    public static final Integer sdkVersion;

    static {
        Integer num;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (value instanceof Integer) {
                num = (Integer) value;
            } else {
                num = null;
            }
        } catch (Throwable unused) {
            num = null;
        }
        sdkVersion = (num == null || num.intValue() <= 0) ? null : num;
    }
}
