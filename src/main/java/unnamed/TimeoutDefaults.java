/*
 * Holds two shared helper constants and a factory for a subscription timeout built from 5000 and
 * Long.MAX_VALUE.
 */
package unnamed;

public final class TimeoutDefaults {
    public static final SsoKitHelper shortPool = new SsoKitHelper(11);
    public static final LazySharingStrategy longPool = new LazySharingStrategy(11);

    public static SubscriptionTimeout whileSubscribed() {
        return new SubscriptionTimeout(5000L, Long.MAX_VALUE);
    }
}
