/*
 * Each serializer() call returns the same shared ZDShareDrillDownDetailSerializer.INSTANCE.
 */
package unnamed;

public final class ZDShareDrillDownDetailSerializerProvider {

	public final Serializer serializer() {
		return ZDShareDrillDownDetailSerializer.INSTANCE;
	}
}
