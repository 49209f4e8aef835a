/*
 * Callback contract that receives either a success value as an Object or a failure as a Throwable.
 */
package unnamed;

public interface ResultCallback3 {

    void onSuccess(Object obj);

    void onFailure(Throwable th);
}
