/*
 * Singleton ObjectPredicate whose test accepts every object, null included.
 */
package unnamed;

public final class AlwaysTruePredicate implements ObjectPredicate {
    public static final AlwaysTruePredicate INSTANCE = new AlwaysTruePredicate();

    @Override // unnamed.ObjectPredicate
    public final boolean test(Object obj) {
        return true;
    }
}
