/*
 * A navigation destination whose equality is the superclass's, plus a type check. Its hash is the
 * superclass hash times 961.
 */
package unnamed;
import androidx.navigation.NavDestination;

public final class ScaledKey extends NavDestination {
    @Override
    public final boolean equals(Object obj) {
        // Equal only to another ScaledKey that the NavDestination equality also accepts.
        return obj != null && (obj instanceof ScaledKey) && super.equals(obj);
    }

    @Override
    public final int hashCode() {
        // For example, a superclass hash of 2 gives 1922; instances equal under equals still share
        // a hash because both use the same superclass value.
        return super.hashCode() * 961;
    }

    public ScaledKey(NavigatorBase navigatorBase) {
        super(navigatorBase);
    }
}
