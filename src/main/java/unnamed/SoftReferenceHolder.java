/*
 * Shares one soft reference across threads, and the volatile field makes each replacement visible
 * to other threads at once.
 */
package unnamed;

import java.lang.ref.SoftReference;

import kotlin.jvm.JvmField;

public final class SoftReferenceHolder {
    @JvmField
    public volatile SoftReference<Object> reference;
}
