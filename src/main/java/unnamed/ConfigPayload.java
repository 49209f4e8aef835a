package unnamed;

@Serializable2
public final class ConfigPayload {
    public static final ConfigPayloadCompanion Companion = new ConfigPayloadCompanion();

    public final String name;

    public final String value;
    public final String detail;

    /**
     * Each mask bit marks a field as present: 1 is name, 2 is value and 4 is detail. A clear bit
     * leaves that field as "". For example, mask 5 keeps name and detail.
     */
    public ConfigPayload(final int mask, final String name, String value, final String detail) {
        if ((mask & 1) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }

        if ((mask & 2) == 0) {
            this.value = "";
        } else {
            this.value = value;
        }

        if ((mask & 4) == 0) {
            this.detail = "";
        } else {
            this.detail = detail;
        }
    }
}
