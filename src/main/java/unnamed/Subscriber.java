/*
 * Extends Producer with one method that registers a Listener as an observer.
 */
package unnamed;

public interface Subscriber extends Producer {
    void subscribe(Listener observer);
}
