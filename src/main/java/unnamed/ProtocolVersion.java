/*
 * An immutable protocol name with major and minor numbers, with value equality on all three fields
 * and five shared constants. toString gives protocol/major.minor, for example HTTP/1.1.
 */
package unnamed;

public final class ProtocolVersion {
    public static final ProtocolVersion HTTP_1_0;
    public static final ProtocolVersion HTTP_1_1;
    public static final ProtocolVersion HTTP_2_0;
    public static final ProtocolVersion QUIC_1_0;
    public static final ProtocolVersion SPDY_3_0;
    public final String protocol;
    public final int major;
    public final int minor;

    static {
        HTTP_2_0 = new ProtocolVersion("HTTP", 2, 0);
        HTTP_1_1 = new ProtocolVersion("HTTP", 1, 1);
        HTTP_1_0 = new ProtocolVersion("HTTP", 1, 0);
        SPDY_3_0 = new ProtocolVersion("SPDY", 3, 0);
        QUIC_1_0 = new ProtocolVersion("QUIC", 1, 0);
    }

    public ProtocolVersion(String protocol, int major, int minor) {
        this.protocol = protocol;
        this.major = major;
        this.minor = minor;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof ProtocolVersion) {
            ProtocolVersion protocolVersion = (ProtocolVersion) object;
            // Protocol names compare case-sensitively, so "http" 1.1 does not equal HTTP_1_1.
            if (this.protocol.equals(protocolVersion.protocol) && this.major == protocolVersion.major && this.minor == protocolVersion.minor) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Starts from the protocol's hash times 31, folds in major through combineHash, then adds
        // minor, whose Integer.hashCode is the value itself. All three fields feed in, so equal
        // versions hash alike.
        int protocolHash = this.protocol.hashCode() * 31;
        int combined = StringUtils2.combineHash(this.major, protocolHash, 31);
        return Integer.hashCode(this.minor) + combined;
    }

    public final String toString() {
        return this.protocol + "/" + this.major + "." + this.minor;
    }
}
