/*
 * Platform kinds, each paired with a fixed integer code (UNKNOWN 0, ANDROID_FIREBASE 23).
 */
package unnamed;

public enum FirebasePlatform {
    UNKNOWN(0),
    ANDROID_FIREBASE(23);
    
    private final int value;

    private FirebasePlatform(int value) {
        this.value = value;
    }
}
