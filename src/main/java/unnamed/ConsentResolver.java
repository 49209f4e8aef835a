/*
 * Combines the store's isOlderThanOneDay results, both taken at one shared timestamp, for the
 * given key and for "fire-global" into one ApiScope. Both true gives COMBINED, only global gives
 * GLOBAL, only the key gives SDK, and neither gives NONE.
 */
package unnamed;

public final class ConsentResolver {
    public MultiHandler store;

    public final ApiScope resolveConsent(String string) {
        long l = System.currentTimeMillis();
        boolean bl = this.store.isOlderThanOneDay(l, string);
        MultiHandler multiHandler = this.store;
        boolean bl2;
        synchronized (multiHandler) {
            bl2 = multiHandler.isOlderThanOneDay(l, "fire-global");
        }
        return bl && bl2 ? ApiScope.COMBINED : (bl2 ? ApiScope.GLOBAL : (bl ? ApiScope.SDK : ApiScope.NONE));
    }
}
