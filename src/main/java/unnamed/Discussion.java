/*
 * Serializable holder of three lists, entries, tags and groups, each defaulting to the shared
 * EmptyList. The no-argument constructor leaves all three empty. The mask constructor takes a
 * field-presence bit set and keeps only the lists whose bit is set.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;

@Serializable
public final class Discussion {
    public static final DiscussionCompanion Companion = new DiscussionCompanion();
    public static final Lazy[] childSerializers;
    public final List entries;
    public final List groups;
    public final List tags;

    static {
        // One lazily created serializer per list field; each is built on first use.
        childSerializers = new Lazy[]{
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(15)),
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(16)),
                LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(17))
        };
    }

    public Discussion() {
        final EmptyList emptyList = EmptyList.INSTANCE;
        this.groups = emptyList;
        this.tags = emptyList;
        this.entries = emptyList;
    }

    /**
     * Bit 0 marks entries, bit 1 marks tags and bit 2 marks groups. For example, seenFields 0b101
     * keeps entries and groups and sets tags to EmptyList, ignoring the tags argument.
     */
    public Discussion(final int seenFields, final List entries, final List tags, final List groups) {
        final EmptyList l = EmptyList.INSTANCE;
        if ((seenFields & 0b1) != 0) {
            this.entries = entries;
        }
        else {
            this.entries = l;
        }
        if ((seenFields & 0b10) != 0) {
            this.tags = tags;
        }
        else {
            this.tags = l;
        }
        if ((seenFields & 0b100) != 0) {
            this.groups = groups;
        }
        else {
            this.groups = l;
        }
    }
}
