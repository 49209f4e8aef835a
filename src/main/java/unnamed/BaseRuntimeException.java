/*
 * Abstract unchecked exception base that only passes its message to RuntimeException.
 */
package unnamed;

public abstract class BaseRuntimeException extends RuntimeException {

    public BaseRuntimeException(String str) {
        super(str);
    }
}
