/*
 * Marker interface that extends BaseObserver and declares nothing more.
 */
package unnamed;

public interface Observer extends BaseObserver {
}
