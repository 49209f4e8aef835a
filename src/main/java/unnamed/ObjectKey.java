/*
 * Cache key that wraps any non-null object. It takes equality and hash from that object, and feeds
 * the object's toString bytes into the disk cache digest.
 */
package unnamed;

import java.security.MessageDigest;

public final class ObjectKey
implements DiskCacheKey {
    public final Object value;

    public ObjectKey(Object object) {
        // A null argument is rejected here, so equals, hashCode and updateDiskCacheKey can call
        // the wrapped value without null checks.
        com.bumptech.glide.util.Preconditions.checkNotNull(object, "Argument must not be null");
        this.value = object;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl;
        if (object instanceof ObjectKey) {
            ObjectKey objectKey = (ObjectKey)object;
            bl = this.value.equals(objectKey.value);
        } else {
            bl = false;
        }
        return bl;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.value + "}";
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest depends only on toString(). Two unequal values with the same string text
        // therefore produce the same disk key bytes.
        byte[] byArray = this.value.toString().getBytes(CHARSET);
        messageDigest.update(byArray);
    }
}
