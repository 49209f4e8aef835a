/*
 * Two-outcome callback: onError receives an Exception and onSuccess2 an untyped result object.
 */
package unnamed;

public interface ResultCallback6 {
    void onError(Exception e);

    void onSuccess2(Object obj);
}
