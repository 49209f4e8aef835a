/*
 * Value object pairing a backend name, optional extras bytes and a priority. equals and hashCode
 * compare extras by content rather than by reference. createDefault is a separate static helper
 * that returns a ModuleHost whose holder is set to the default priority.
 */
package unnamed;

import android.util.Base64;

import com.google.android.datatransport.Priority;

import java.util.Arrays;

public final class TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public TransportContext(String str, byte[] bArr, Priority priorityLevel) {
        this.backendName = str;
        this.extras = bArr;
        this.priority = priorityLevel;
    }

    public static ModuleHost createDefault() {
        ModuleHost moduleHost = new ModuleHost(4);
        Priority priorityLevel = Priority.DEFAULT;
        if (priorityLevel != null) {
            moduleHost.holder = priorityLevel;
            return moduleHost;
        }
        CoroutineUtil.fail("Null priority");
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TransportContext) {
            TransportContext transportContext = (TransportContext) obj;
            // Arrays.equals treats two null extras as equal and compares non-null arrays element
            // by element.
            if (this.backendName.equals(transportContext.backendName) && Arrays.equals(this.extras, transportContext.extras) && this.priority.equals(transportContext.priority)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is folded in with xor and a multiply by 1000003. Arrays.hashCode gives
        // 0 for null extras, so a null array still hashes without throwing.
        return ((((this.backendName.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras)) * 1000003) ^ this.priority.hashCode();
    }

    @Override
    public final String toString() {
        byte[] bArr = this.extras;
        // Extras print as Base64 without line breaks (flag 2 is NO_WRAP), and null extras are left
        // out of the text.
        return "TransportContext(" + this.backendName + ", " + this.priority + ", " + (bArr == null ? "" : Base64.encodeToString(bArr, 2)) + ")";
    }
}
