/*
 * Query failure exception that passes its message unchanged to BaseException.
 */
package unnamed;

public final class QueryException extends BaseException {

    public QueryException(String errorMsg) {
        super(errorMsg);
    }
}
