/*
 * Source factory that also exposes a CellValue through getProjection.
 */
package unnamed;

public interface ProjectionSource extends SourceFactory {

    CellValue getProjection();
}
