/*
 * Singleton ContentItem that stands for no content: its estimated size is zero, any EmptyContent
 * equals any other, and the hash code is fixed.
 */
package unnamed;

public final class EmptyContent extends ContentItem {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final Long estimatedSize() {
        return 0L;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof EmptyContent;
    }

    @Override
    public final int hashCode() {
        return 1450860306;
    }

    @Override
    public final String toString() {
        return "EmptyContent";
    }
}
