/*
 * Immutable header map whose combined form is built once, on first request. Each key maps to a
 * list of StringHeaderFactory entries; getHeaders joins their values with commas into one string
 * per key and caches the unmodifiable result. Equality, hashing and toString use only the source
 * map.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LazyHeaders implements Headers {

    public final Map headers;
    public volatile Map combinedHeaders;

    public LazyHeaders(Map map) {
        // An unmodifiable view, not a copy: later changes through the caller's map still show
        // here.
        this.headers = Collections.unmodifiableMap(map);
    }

    @Override
    public final Map getHeaders() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built map,
        // and the second check stops two threads from both building it.
        if (this.combinedHeaders == null) {
            synchronized (this) {
                if (this.combinedHeaders == null) {
                    this.combinedHeaders = Collections.unmodifiableMap(generateHeaders());
                }
            }
        }
        return this.combinedHeaders;
    }

    public final HashMap generateHeaders() {
        HashMap map = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
            List value = (List) entry.getValue();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < value.size(); i++) {
                StringHeaderFactory headerFactory = (StringHeaderFactory) value.get(i);
                String value2 = headerFactory.value;
                // Each non-empty value is appended, followed by a comma unless it is the list's
                // last entry; values a and b give "a,b".
                if (!TextUtils.isEmpty(value2)) {
                    sb.append(value2);
                    if (i != value.size() - 1) {
                        sb.append(',');
                    }
                }
            }
            String string = sb.toString();
            // Keys whose joined string is empty are left out.
            if (!TextUtils.isEmpty(string)) {
                map.put(entry.getKey(), string);
            }
        }
        return map;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof LazyHeaders) {
            return this.headers.equals(((LazyHeaders) obj).headers);
        }
        return false;
    }

    public final int hashCode() {
        return this.headers.hashCode();
    }

    public final String toString() {
        return "LazyHeaders{headers=" + this.headers + '}';
    }
}
