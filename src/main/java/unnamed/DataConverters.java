/*
 * Shared two-entry array: ParcelConverters.primary, then ParcelConverters.secondary.
 */
package unnamed;

public abstract class DataConverters {

    public static final ParcelBase[] converters = new ParcelBase[]{ParcelConverters.primary, ParcelConverters.secondary};
}
