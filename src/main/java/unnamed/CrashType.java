/*
 * Lists three crash kinds, each paired with a lowercase name string.
 */
package unnamed;

public enum CrashType {
    NATIVE_CRASH("native_crash"),
    JS_CRASH("js_crash"),
    FLUTTER_CRASH("flutter_crash");

    private final String frameworkName;

    CrashType(String str) {
        this.frameworkName = str;
    }
}
