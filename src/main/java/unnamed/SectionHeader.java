/*
 * Serializable header item holding a section type and a separator flag, with value equality over
 * both fields.
 */
package unnamed;

import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class SectionHeader extends PlatformStatus {
    public static final SectionHeaderCompanion Companion = new SectionHeaderCompanion();
    /**
     * One slot per property. The type's serializer is built lazily on first use, and the boolean
     * needs none. PUBLICATION mode may run the lambda more than once under contention but
     * publishes a single value.
     */
    public static final Lazy[] childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (kotlin.jvm.functions.Function0) () -> TotalType.Companion.serializer()), null};
    public final TotalType type;
    public final boolean shouldDrawSeparator;

    public SectionHeader(TotalType sectionType) {
        super();
        // A null type is rejected with an exception.
        sectionType.getClass();
        this.type = sectionType;
        this.shouldDrawSeparator = false;
    }

    /**
     * Used by deserialization. Bit 0 of seen marks the type as present and is required, and bit 1
     * marks the separator flag. So seen 1 gives a separator of false, and seen 2 throws a
     * missing-field exception.
     */
    public SectionHeader(int seen, TotalType sectionType, boolean shouldDrawSeparator) {
        super();
        if (1 != (seen & 1)) {
            SerializationErrors.throwMissingFieldException(seen, 1, SectionHeaderSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = sectionType;
        if ((seen & 2) == 0) {
            this.shouldDrawSeparator = false;
        } else {
            this.shouldDrawSeparator = shouldDrawSeparator;
        }
    }

    @Override
    public final boolean isEnabled() {
        throw null;
    }

    @Override
    public final TotalType createState() {
        return this.type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionHeader)) {
            return false;
        }
        SectionHeader sectionHeader = (SectionHeader) obj;
        return this.type == sectionHeader.type && this.shouldDrawSeparator == sectionHeader.shouldDrawSeparator;
    }

    public final int hashCode() {
        // Computes 31 × the type's hash plus the flag's hash, covering the same two fields that
        // equals compares.
        return Boolean.hashCode(this.shouldDrawSeparator) + (this.type.hashCode() * 31);
    }

    public final String toString() {
        return "SectionHeader(type=" + this.type + ", shouldDrawSeparator=" + this.shouldDrawSeparator + ")";
    }
}
