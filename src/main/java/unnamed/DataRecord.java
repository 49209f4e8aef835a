/*
 * A serializable record with a name, a value, an enabled flag and a nullable Long timestamp.
 */
package unnamed;

@Serializable2
public final class DataRecord {
    public static final DataRecordCompanion Companion = new DataRecordCompanion();

    public String name;
    public String value;
    public boolean enabled;
    public Long timestamp;
}
