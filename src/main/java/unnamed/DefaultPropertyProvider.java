/*
 * Producer whose default state, unless overridden, is the shared StateDefaults.EMPTY.
 */
package unnamed;

public interface DefaultPropertyProvider extends Producer {
    default StateFactory2 getDefaultState() {
        return StateDefaults.EMPTY;
    }
}
