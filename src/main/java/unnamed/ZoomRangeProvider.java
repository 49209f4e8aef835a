/*
 * Interface that extends MapHolder and declares no members of its own.
 */
package unnamed;

public interface ZoomRangeProvider extends MapHolder {
}
