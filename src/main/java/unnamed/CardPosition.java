/*
 * Holds an immutable card rectangle as x, y, width and height, with value equality over all four
 * fields and derived right and bottom edges; copy builds a variant that keeps the source size.
 */
package unnamed;

/**
 * Position and size of a card.
 */
public final class CardPosition {
    public final int posX;
    public final int posY;
    public final int width;
    public final int height;

    public CardPosition(int posX, int posY, int width, int height) {
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
    }

    // Copies the position with a new y; x is taken from the source when bit 0 of the mask is set.
    public static CardPosition copy(CardPosition position, int posX, int posY, int mask) {
        // Example: for a source at x 5, copy(p, 9, 20, 1) gives x 5 and copy(p, 9, 20, 0) gives x
        // 9; the result's y is 20 in both cases.
        int x = (mask & 1) != 0 ? position.posX : posX;
        int width = position.width;
        int height = position.height;
        return new CardPosition(x, posY, width, height);
    }

    /**
     * Example: y 10 and height 30 give a bottom edge of 40; the plain int sum wraps around for
     * values near the int limits.
     */
    public final int getBottom() {
        return posY + height;
    }

    public final int getRight() {
        return posX + width;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CardPosition)) {
            return false;
        }
        CardPosition other = (CardPosition) o;
        if (posX != other.posX) {
            return false;
        }
        if (posY != other.posY) {
            return false;
        }
        if (width != other.width) {
            return false;
        }
        return height == other.height;
    }

    @Override
    public final int hashCode() {
        // Folds x, y, width and height in that order with the usual multiplier of 31, so equal
        // positions always hash alike, as equals requires.
        int hash = Integer.hashCode(this.posX) * 31;
        int withY = (Integer.hashCode(posY) + hash) * 31;
        int withWidth = (Integer.hashCode(width) + withY) * 31;
        return Integer.hashCode(height) + withWidth;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ZDCardPosition(x=").append(posX).append(", y=").append(posY).append(", width=").append(width).append(", height=").append(height).append(")")
                .toString();
    }
}
