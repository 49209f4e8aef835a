/*
 * Holds four RulerLine edges: left, right, top and bottom. A named group gets four new lines with
 * no value source. A combined group builds each edge from the matching edges of its child groups:
 * left and top use a RulerValueProvider, right and bottom a RulerValueCombiner. In both
 * constructors left and top lines are made with 1 and right and bottom lines with 0. toString
 * prints the name or the list of children.
 */
package unnamed;

import java.io.Serializable;

public final class RulerGroup {
    // 0: combines other groups, 1: named group.
    public final int kind;
    public final RulerLine bottomRuler;
    public final RulerLine leftRuler;
    public final RulerLine rightRuler;
    public final RulerLine topRuler;
    public final Serializable value;

    public RulerGroup(String name) {
        this.kind = 1;
        this.value = name;
        this.leftRuler = new RulerLine(1, null);
        this.rightRuler = new RulerLine(0, null);
        this.topRuler = new RulerLine(1, null);
        this.bottomRuler = new RulerLine(0, null);
    }

    public final RulerLine bottomRulerSpec() {
        // The switch has only a default branch, so both kinds return the stored field.
        switch (this.kind) {
            default:
                return this.bottomRuler;
        }
    }

    public final RulerLine leftRulerSpec() {
        switch (this.kind) {
            default:
                return this.leftRuler;
        }
    }

    public final RulerLine rightRulerSpec() {
        switch (this.kind) {
            default:
                return this.rightRuler;
        }
    }

    public final RulerLine topRulerSpec() {
        switch (this.kind) {
            default:
                return this.topRuler;
        }
    }

    /**
     * Child edges are copied into new arrays here; for children A and B, leftRuler becomes
     * RulerLine(1, RulerValueProvider([A.left, B.left], 1)). A null child throws
     * NullPointerException, and an empty array gives each edge a source over zero lines.
     */
    public RulerGroup(RulerGroup[] rulersGroup) {
        this.kind = 0;
        this.value = rulersGroup;
        int length = rulersGroup.length;
        RulerLine[] leftRulers = new RulerLine[length];
        for (int i = 0; i < length; i++) {
            leftRulers[i] = ((RulerGroup[]) this.value)[i].leftRulerSpec();
        }
        // Left passes 1 and top passes 0 to the same provider type; right and bottom pass 1 and 0
        // to the combiner in the same way.
        RulerValueProvider leftValue = new RulerValueProvider(leftRulers, 1);
        this.leftRuler = new RulerLine(1, leftValue);
        int length1 = ((RulerGroup[]) this.value).length;
        RulerLine[] rightRulers = new RulerLine[length1];
        for (int i = 0; i < length1; i++) {
            rightRulers[i] = ((RulerGroup[]) this.value)[i].rightRulerSpec();
        }
        this.rightRuler = new RulerLine(0, new RulerValueCombiner(rightRulers, 1));
        int length2 = ((RulerGroup[]) this.value).length;
        RulerLine[] topRulers = new RulerLine[length2];
        for (int i = 0; i < length2; i++) {
            topRulers[i] = ((RulerGroup[]) this.value)[i].topRulerSpec();
        }
        RulerValueProvider topValue = new RulerValueProvider(topRulers, 0);
        this.topRuler = new RulerLine(1, topValue);
        int length3 = ((RulerGroup[]) this.value).length;
        RulerLine[] bottomRulers = new RulerLine[length3];
        for (int i = 0; i < length3; i++) {
            bottomRulers[i] = ((RulerGroup[]) this.value)[i].bottomRulerSpec();
        }
        this.bottomRuler = new RulerLine(0, new RulerValueCombiner(bottomRulers, 0));
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // Children are printed between the prefix innermostOf( and the suffix ).
                return kotlin.collections.c.q1((RulerGroup[]) this.value, null, "innermostOf(", ")", null, 57);
            default:
                return StringParts.concat("RectRulers(", (String) this.value, ")");
        }
    }
}
