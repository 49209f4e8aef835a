/*
 * Serializable record whose constructor takes a presence bitmask and gives each property whose bit
 * is clear a default: empty strings, zero for numbers, an empty list and a new meta object.
 */
package unnamed;

import kotlinx.serialization.Serializable;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

@Serializable
public final class SerializedRecord {
    public static final SerializedRecordCompanion Companion = new SerializedRecordCompanion();

    /**
     * Seven slots. Only the fourth has a lazily built serializer, which matches bit 8 for the
     * items list.
     */
    public static final Lazy[] childSerializers = {null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(18)), null, null, null};

    public final String id;

    public final String content;

    public final long timestamp;

    public final DiscussionMeta meta;

    public final String label;

    public final List items;

    public final int count;

    /**
     * Bits map as id 1, content 2, timestamp 4, items 8, meta 16, count 32 and label 64, while the
     * parameters come in a different order. For example, a mask of 5 keeps str and j and gives the
     * other five properties their defaults. Bits above 64 are ignored.
     */
    public SerializedRecord(int i, String str, String str2, long j, List list, DiscussionMeta discussionMeta, int i2, String str3) {
        if ((i & 1) == 0) {
            this.id = "";
        } else {
            this.id = str;
        }
        if ((i & 2) == 0) {
            this.content = "";
        } else {
            this.content = str2;
        }
        if ((i & 4) == 0) {
            this.timestamp = 0;
        } else {
            this.timestamp = j;
        }
        if ((i & 8) == 0) {
            this.items = EmptyList.INSTANCE;
        } else {
            this.items = list;
        }
        if ((i & 16) == 0) {
            this.meta = new DiscussionMeta();
        } else {
            this.meta = discussionMeta;
        }
        if ((i & 32) == 0) {
            this.count = 0;
        } else {
            this.count = i2;
        }
        if ((i & 64) == 0) {
            this.label = "";
        } else {
            this.label = str3;
        }
    }
}
