/*
 * Companion accessor that returns the shared DriverCellDataSerializer instance as the serializer.
 */
package unnamed;

public final class PivotConfigCompanion {
	public final Serializer serializer() {
		return DriverCellDataSerializer.INSTANCE;
	}
}
