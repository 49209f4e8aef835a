/*
 * Immutable record that bundles two opaque values, a byte payload, a Tink key status and output
 * prefix type, integer flags, a tag and a CommonUtils config.
 */
package unnamed;

import java.util.Arrays;

public final class CacheEntry {
    public final Object primaryValue;
    public final Object secondaryValue;
    public final byte[] payload;
    public final com.google.crypto.tink.proto.KeyStatusType descriptor;
    public final com.google.crypto.tink.proto.OutputPrefixType options;
    public final int flags;
    public final String tag;
    public final CommonUtils config;

    public CacheEntry(Object primaryValue, Object secondaryValue, byte[] payload, com.google.crypto.tink.proto.KeyStatusType
            descriptor, com.google.crypto.tink.proto.OutputPrefixType options, int flags, String tag, CommonUtils config) {
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        // The payload is copied, so later writes to the caller's array don't reach this entry; a
        // null payload throws NullPointerException here.
        this.payload = Arrays.copyOf(payload, payload.length);
        this.descriptor = descriptor;
        this.options = options;
        this.flags = flags;
        this.tag = tag;
        this.config = config;
    }
}
