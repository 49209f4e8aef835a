package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** A interface representing a unique key to use with caching. */
public interface DiskCacheKey {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDiskCacheKey(MessageDigest messageDigest);

    /**
     * Redeclared so implementations define equality consistent with the bytes they feed the
     * digest.
     */
    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
