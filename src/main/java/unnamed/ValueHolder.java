/*
 * Wraps one AbstractStatementHolder, set once in the constructor and never reassigned.
 */
package unnamed;

public final class ValueHolder {
    public final AbstractStatementHolder statementHolder;

    public ValueHolder(AbstractStatementHolder abstractStatementHolder) {
        this.statementHolder = abstractStatementHolder;
    }
}
