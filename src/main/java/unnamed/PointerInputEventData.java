/*
 * Immutable pointer event record with value semantics: equals, hashCode and toString each cover
 * all thirteen fields in declaration order. Long-encoded offsets are compared with
 * AskZiaMessageItem.sameOffset and printed with offsetToString. The id goes through CommonUtils
 * helpers and the type through PointerTypes.typeToString. A field added here has to be handled in
 * all three methods, so that equal objects keep equal hashes and the printout stays complete.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputEventData {
    public final long id;
    public final long uptime;
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final int type;
    public final boolean activeHover;
    /**
     * Must be non-null, because equals and hashCode call methods on it directly. ArrayList.equals
     * compares it element by element, in order.
     */
    public final ArrayList historical;
    public final long scrollDelta;
    public final float scaleGestureFactor;
    public final long panGestureOffset;
    public final long originalEventPosition;

    /**
     * Stores each argument as given. The historical list is kept by reference, so later changes to
     * that list alter the results of equals, hashCode and toString.
     */
    public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int type, boolean activeHover, ArrayList historical, long scrollDelta, float scaleGestureFactor, long panGestureOffset, long originalEventPosition) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.activeHover = activeHover;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.scaleGestureFactor = scaleGestureFactor;
        this.panGestureOffset = panGestureOffset;
        this.originalEventPosition = originalEventPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PointerInputEventData)) {
            return false;
        }
        PointerInputEventData other = (PointerInputEventData) obj;
        // Float fields use Float.compare, so NaN matches NaN while 0.0f and -0.0f differ. The long
        // offsets go through sameOffset and the id through sameValue, while uptime, type and the
        // booleans use ==.
        if (CommonUtils.sameValue(this.id, other.id) && this.uptime == other.uptime && AskZiaMessageItem.sameOffset(this.positionOnScreen, other.positionOnScreen) && AskZiaMessageItem.sameOffset(this.position, other.position) && this.down == other.down && Float.compare(this.pressure, other.pressure) == 0 && this.type == other.type && this.activeHover == other.activeHover && this.historical.equals(other.historical) && AskZiaMessageItem.sameOffset(this.scrollDelta, other.scrollDelta) && Float.compare(this.scaleGestureFactor, other.scaleGestureFactor) == 0 && AskZiaMessageItem.sameOffset(this.panGestureOffset, other.panGestureOffset) && AskZiaMessageItem.sameOffset(this.originalEventPosition, other.originalEventPosition)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is built in field order, and each step folds one more field into the running
        // value with multiplier 31. upToPressure covers id through pressure.
        int upToPressure = StringBuilderUtils.hashCombine(HashUtil.hashBoolean(TextUtils2.hashLongMixed(TextUtils2.hashLongMixed(TextUtils2.hashLongMixed(Long.hashCode(this.id) * 31, 31, this.uptime), 31, this.positionOnScreen), 31, this.position), 31, this.down), this.pressure, 31);
        // Folds in type and then activeHover.
        int upToHover = HashUtil.hashBoolean(StringUtils2.hashInt(this.type, upToPressure, 31), 31, this.activeHover);
        // Folds in historical, scrollDelta, scaleGestureFactor and panGestureOffset, in that
        // order.
        int upToPanOffset = TextUtils2.hashLongMixed(StringBuilderUtils.hashCombine(TextUtils2.hashLongMixed((this.historical.hashCode() + upToHover) * 31, 31, this.scrollDelta), this.scaleGestureFactor, 31), 31, this.panGestureOffset);
        // The last field is added without a further multiply by 31. Any field folded in here must
        // also be compared in equals, or equal objects could get different hashes.
        return Long.hashCode(this.originalEventPosition) + upToPanOffset;
    }

    @Override
    public final String toString() {
        // These fields are printed through their own formatters rather than as raw numbers: the id
        // by pointerIdToString, the offsets by offsetToString and the type by typeToString.
        String pointerIdToString = CommonUtils.pointerIdToString(this.id);
        String groupAndOffsetToString = AskZiaMessageItem.offsetToString(this.positionOnScreen);
        String groupAndOffsetToString2 = AskZiaMessageItem.offsetToString(this.position);
        String positionChangeToString = PointerTypes.typeToString(this.type);
        String groupAndOffsetToString3 = AskZiaMessageItem.offsetToString(this.scrollDelta);
        String groupAndOffsetToString4 = AskZiaMessageItem.offsetToString(this.panGestureOffset);
        String groupAndOffsetToString5 = AskZiaMessageItem.offsetToString(this.originalEventPosition);
        StringBuilder sb = new StringBuilder("PointerInputEventData(id=");
        sb.append(pointerIdToString);
        sb.append(", uptime=");
        sb.append(this.uptime);
        // Appends both labels and both formatted offsets in the order given.
        StringBuilderUtils.appendFourStrings(sb, ", positionOnScreen=", groupAndOffsetToString, ", position=", groupAndOffsetToString2);
        sb.append(", down=");
        sb.append(this.down);
        sb.append(", pressure=");
        sb.append(this.pressure);
        sb.append(", type=");
        sb.append(positionChangeToString);
        sb.append(", activeHover=");
        sb.append(this.activeHover);
        sb.append(", historical=");
        sb.append(this.historical);
        sb.append(", scrollDelta=");
        sb.append(groupAndOffsetToString3);
        sb.append(", scaleGestureFactor=");
        sb.append(this.scaleGestureFactor);
        sb.append(", panGestureOffset=");
        sb.append(groupAndOffsetToString4);
        // Adds the last field and the closing parenthesis; the helper returns the finished string.
        return TextUtils2.appendThreeStrings(sb, ", originalEventPosition=", groupAndOffsetToString5, ")");
    }
}
