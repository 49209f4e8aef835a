/*
 * Interface combining ZoomRangeProvider and MapHolder, with no members of its own.
 */
package unnamed;

public interface LoadableSource extends ZoomRangeProvider, MapHolder {
}
