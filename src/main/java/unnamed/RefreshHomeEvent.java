/*
 * An event keyed "refresh_home" whose equality ignores all state. Any two RefreshHomeEvent
 * instances are equal and share a fixed hash, so a separately built instance still matches
 * REFRESH_HOME.
 */
package unnamed;

public final class RefreshHomeEvent extends Headers2 {
    public static final RefreshHomeEvent REFRESH_HOME = new RefreshHomeEvent("refresh_home");

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof RefreshHomeEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 842290632;
    }

    @Override
    public String toString() {
        return "RefreshHome";
    }

    public RefreshHomeEvent(Object key) {
        super(key);
    }
}
