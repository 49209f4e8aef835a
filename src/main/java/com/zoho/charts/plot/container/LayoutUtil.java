/*
 * Adds RelativeLayout positioning rules to two layout params, a required primary and an optional
 * overlap, for each pairing of orientation and legend position. Every method is static and
 * stateless: it only calls addRule on the params passed in, anchoring them to parent edges or to
 * the siblings with view ids 1, 2, 3 and 4, and returns nothing. The boolean argument picks
 * between putting the overlap beside the primary in one row and stacking it in a row of its own.
 * In every portrait method the stacked case ends the primary above sibling 4. Nothing here removes
 * a rule, so a rule already on the params stays unless the same verb is set again, which replaces
 * its anchor.
 */
package com.zoho.charts.plot.container;

import android.widget.RelativeLayout;

import com.zoho.charts.plot.legend.LegendView;

/**
 * Holds no fields, so an instance made through the public constructor carries no state; all
 * methods are static.
 */
class LayoutUtil {
    public LayoutUtil() {}

    /**
     * For TOP the primary starts below sibling 2, and for BOTTOM below sibling 3; its lower bound
     * is the other of those two siblings unless the overlap is stacked. Positions other than TOP
     * and BOTTOM, null included, add no rule. primaryParams is used on both handled paths, so it
     * must not be null there; overlapParams may be.
     */
    public static void onBothEnabledPortrait(RelativeLayout.LayoutParams primaryParams, RelativeLayout.LayoutParams overlapParams, LegendView.Position position, boolean hasShownInSameRow) {
        if (position == LegendView.Position.TOP) {
            primaryParams.addRule(RelativeLayout.BELOW, 2);
            if (overlapParams != null) {
                // Same row: overlap takes the parent's left edge and primary its right edge, and
                // both end above sibling 3, so they share one horizontal band.
                if(hasShownInSameRow){
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    overlapParams.addRule(RelativeLayout.ABOVE, 3);
                    primaryParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    primaryParams.addRule(RelativeLayout.ABOVE, 3);
                }else {
                    // Stacked: overlap ends above sibling 3, while the primary's lower bound
                    // becomes sibling 4 rather than sibling 3.
                    overlapParams.addRule(RelativeLayout.ABOVE, 3);
                    primaryParams.addRule(RelativeLayout.ABOVE, 4);
                }

            }else {
                // No overlap: the primary alone fills the span between siblings 2 and 3.
                primaryParams.addRule(RelativeLayout.ABOVE, 3);
            }
        } else if (position == LegendView.Position.BOTTOM) {
            // BOTTOM mirrors TOP: the primary starts below sibling 3 and ends above sibling 2, or
            // above sibling 4 when stacked.
            primaryParams.addRule(RelativeLayout.BELOW, 3);
            if (overlapParams != null) {
                // Same row: the overlap gets both ends itself, below sibling 3 and above sibling
                // 2, while the primary keeps the BELOW 3 rule added above.
                if(hasShownInSameRow){
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    overlapParams.addRule(RelativeLayout.BELOW, 3);
                    overlapParams.addRule(RelativeLayout.ABOVE, 2);
                    primaryParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    primaryParams.addRule(RelativeLayout.ABOVE, 2);
                }else {
                    // Stacked: only the overlap's lower edge is set, above sibling 2; it gets no
                    // top rule.
                    overlapParams.addRule(RelativeLayout.ABOVE, 2);
                    primaryParams.addRule(RelativeLayout.ABOVE, 4);
                }
            }else {
                primaryParams.addRule(RelativeLayout.ABOVE, 2);
            }
        }

    }
    /**
     * Sibling 3 is never used here: wherever onBothEnabledPortrait bounds the primary by sibling
     * 3, this method uses the parent's edge instead. TOP places the primary below sibling 2 down
     * to the parent bottom; BOTTOM pins it to the parent top and ends it above sibling 2. Other
     * positions add nothing.
     */
    public static void onLegendEnabledPortrait(RelativeLayout.LayoutParams primaryParams, RelativeLayout.LayoutParams overlapParams, LegendView.Position position, boolean hasShownInSameRow) {
        if (position == LegendView.Position.TOP) {
            primaryParams.addRule(RelativeLayout.BELOW, 2);
            if (overlapParams != null) {
                if(hasShownInSameRow){
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    // Same row: both views sit on the parent bottom, overlap at the left edge and
                    // primary at the right.
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    primaryParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    primaryParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }else {
                    // Stacked: the overlap sits on the parent bottom and the primary stops above
                    // sibling 4.
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    primaryParams.addRule(RelativeLayout.ABOVE, 4);
                }

            }else {
                primaryParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        } else if (position == LegendView.Position.BOTTOM) {
            primaryParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            if (overlapParams != null) {
                if(hasShownInSameRow){
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    // ALIGN_PARENT_TOP together with ABOVE 2 stretches the overlap from the parent
                    // top down to sibling 2, the same vertical span the primary gets.
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    overlapParams.addRule(RelativeLayout.ABOVE , 2);
                    primaryParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    primaryParams.addRule(RelativeLayout.ABOVE , 2);
                }else {
                    // Stacked: the overlap gets only ABOVE sibling 2 and no top rule; the primary
                    // stops above sibling 4.
                    overlapParams.addRule(RelativeLayout.ABOVE , 2);
                    primaryParams.addRule(RelativeLayout.ABOVE, 4);
                }
            }else {
                primaryParams.addRule(RelativeLayout.ABOVE , 2);
            }
        }

    }
    /**
     * Anchors nothing to siblings 2 or 3: the primary is pinned to a corner of the parent and the
     * overlap is placed against sibling 1. TOP and BOTTOM share one branch and get identical
     * rules. Every position other than TOP, BOTTOM and LEFT, null included, falls through to the
     * last branch.
     */
    public static void onBothDisabledLandscape(RelativeLayout.LayoutParams primaryParams, RelativeLayout.LayoutParams overlapParams, LegendView.Position position, boolean hasShownInSameRow) {
        if (position == LegendView.Position.TOP || position == LegendView.Position.BOTTOM) {
            primaryParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            if (overlapParams != null) {
                // Same row: overlap at the parent top, immediately left of sibling 1. Stacked: on
                // the parent bottom, with its left edge lined up with sibling 1's.
                if(hasShownInSameRow){
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    overlapParams.addRule(RelativeLayout.LEFT_OF, 1);
                }else {
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    overlapParams.addRule(RelativeLayout.ALIGN_LEFT, 1);
                }
            }
            // Added for TOP and BOTTOM whether or not overlap params exist; rules are stored per
            // verb, so adding it after the branch gives the same result as adding it first.
            primaryParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        } else if (position == LegendView.Position.LEFT) {
            // LEFT gives the primary the same top-right corner; the overlap goes left of sibling 1
            // at the top, or directly below sibling 1 sharing its left edge when stacked.
            primaryParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            primaryParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            if (overlapParams != null) {
                if(hasShownInSameRow){
                    overlapParams.addRule(RelativeLayout.LEFT_OF, 1);
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                }else {
                    overlapParams.addRule(RelativeLayout.ALIGN_LEFT, 1);
                    overlapParams.addRule(RelativeLayout.BELOW, 1);
                }
            }
        } else {
            // Mirror of LEFT: the primary takes the top-left corner and a same-row overlap goes
            // right of sibling 1; the stacked case matches LEFT.
            primaryParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            primaryParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            if (overlapParams != null) {
                if(hasShownInSameRow){
                    overlapParams.addRule(RelativeLayout.RIGHT_OF, 1);
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                }else {
                    overlapParams.addRule(RelativeLayout.ALIGN_LEFT, 1);
                    overlapParams.addRule(RelativeLayout.BELOW, 1);
                }
            }
        }
    }
    /**
     * Anchors the primary to sibling 2 and the overlap to sibling 1, never to sibling 3. TOP:
     * below sibling 2 against the right edge. BOTTOM: right edge, ending above sibling 2, or above
     * sibling 4 when stacked. LEFT and the last branch put the primary right or left of sibling 2
     * at the parent top. The last branch covers any other position, null included.
     */
    public static void onLegendEnabledLandscape(RelativeLayout.LayoutParams primaryParams, RelativeLayout.LayoutParams overlapParams, LegendView.Position position, boolean hasShownInSameRow) {
        if (position == LegendView.Position.TOP) {
            primaryParams.addRule(RelativeLayout.BELOW, 2);
            if (overlapParams != null) {
                // Same row: overlap left of sibling 1 with bottoms aligned. Stacked: on the parent
                // bottom, left-aligned with sibling 1.
                if(hasShownInSameRow){
                    overlapParams.addRule(RelativeLayout.LEFT_OF, 1);
                    overlapParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
                }else {
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    overlapParams.addRule(RelativeLayout.ALIGN_LEFT, 1);
                }
            }
            primaryParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if (position == LegendView.Position.BOTTOM) {
            primaryParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            if (overlapParams != null) {
                if(hasShownInSameRow){
                    // Aligning both top and bottom with sibling 1 gives the overlap exactly
                    // sibling 1's height, placed to its left.
                    overlapParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
                    overlapParams.addRule(RelativeLayout.ALIGN_TOP, 1);
                    overlapParams.addRule(RelativeLayout.LEFT_OF, 1);
                    primaryParams.addRule(RelativeLayout.ABOVE, 2);
                }else {
                    // Stacked: the overlap ends above sibling 2 with its left edge at sibling 1's,
                    // and the primary ends above sibling 4.
                    overlapParams.addRule(RelativeLayout.ABOVE, 2);
                    overlapParams.addRule(RelativeLayout.ALIGN_LEFT, 1);
                    primaryParams.addRule(RelativeLayout.ABOVE, 4);
                }
            }else {
                primaryParams.addRule(RelativeLayout.ABOVE, 2);
            }
        } else if (position == LegendView.Position.LEFT) {
            primaryParams.addRule(RelativeLayout.RIGHT_OF, 2);
            primaryParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            if (overlapParams != null) {
                if (hasShownInSameRow) {
                    // Same row: overlap right of sibling 1 with top and bottom matched to it;
                    // stacked: below sibling 1, sharing its left edge.
                    overlapParams.addRule(RelativeLayout.RIGHT_OF , 1);
                    overlapParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
                    overlapParams.addRule(RelativeLayout.ALIGN_TOP, 1);
                } else {
                    overlapParams.addRule(RelativeLayout.ALIGN_LEFT, 1);
                    overlapParams.addRule(RelativeLayout.BELOW, 1);
                }
            }//else just the legend view is there so no need to add any rule to the RTP
        } else {
            primaryParams.addRule(RelativeLayout.LEFT_OF, 2);
            primaryParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            if (overlapParams != null) {
                if (hasShownInSameRow) {
                    // Same as LEFT except that the same-row overlap goes left of sibling 1.
                    overlapParams.addRule(RelativeLayout.LEFT_OF , 1);

                    overlapParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
                    overlapParams.addRule(RelativeLayout.ALIGN_TOP, 1);
                } else {
                    overlapParams.addRule(RelativeLayout.ALIGN_LEFT, 1);
                    overlapParams.addRule(RelativeLayout.BELOW, 1);
                }
            }//else just the legend view is there so no need to add any rule to the RTP
        }
    }
    /**
     * Follows onBothEnabledPortrait with the parent edge in place of sibling 2; only siblings 3
     * and 4 are referenced. TOP pins the primary to the parent top and ends it above sibling 3;
     * BOTTOM starts it below sibling 3 and runs it to the parent bottom. Other positions add
     * nothing.
     */
    public static void onTooltipEnabledPortrait(RelativeLayout.LayoutParams primaryParams, RelativeLayout.LayoutParams overlapParams, LegendView.Position position, boolean hasShownInSameRow) {
        if (position == LegendView.Position.TOP) {
            primaryParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            if (overlapParams != null) {
                // Same row: overlap on the left, primary on the right, both ending above sibling
                // 3.
                if(hasShownInSameRow){
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    overlapParams.addRule(RelativeLayout.ABOVE, 3);
                    primaryParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    primaryParams.addRule(RelativeLayout.ABOVE, 3);
                }else {
                    overlapParams.addRule(RelativeLayout.ABOVE, 3);
                    primaryParams.addRule(RelativeLayout.ABOVE, 4);
                }
            }else {
                primaryParams.addRule(RelativeLayout.ABOVE, 3);
            }
        } else if (position == LegendView.Position.BOTTOM) {
            primaryParams.addRule(RelativeLayout.BELOW, 3);
            if (overlapParams != null) {
                // Same row: the overlap runs from below sibling 3 to the parent bottom at the left
                // edge; the primary takes the right edge and the parent bottom.
                if(hasShownInSameRow){
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    overlapParams.addRule(RelativeLayout.BELOW, 3);
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    primaryParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    primaryParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }else {
                    // Stacked: the overlap sits on the parent bottom with no top rule, and the
                    // primary ends above sibling 4.
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    primaryParams.addRule(RelativeLayout.ABOVE, 4);
                }
            }else {
                primaryParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        }
    }
    /**
     * Bounds the primary by sibling 3: TOP and BOTTOM start it right of sibling 3, while LEFT and
     * the last branch put it below sibling 3 against the right or left parent edge. The last
     * branch covers every position other than TOP, BOTTOM and LEFT, null included.
     */
    public static void onTooltipEnabledLandscape(RelativeLayout.LayoutParams primaryParams, RelativeLayout.LayoutParams overlapParams, LegendView.Position position, boolean hasShownInSameRow) {
        if (position == LegendView.Position.TOP) {
            primaryParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            primaryParams.addRule(RelativeLayout.RIGHT_OF, 3);
            if (overlapParams != null) {
                // Same row: overlap in the parent's top-right corner and the primary ends left of
                // sibling 4, so it spans horizontally from sibling 3 to sibling 4. Stacked:
                // overlap below sibling 1, sharing its left edge.
                if(hasShownInSameRow){
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    primaryParams.addRule(RelativeLayout.LEFT_OF, 4);
                }else {
                    overlapParams.addRule(RelativeLayout.BELOW, 1);
                    overlapParams.addRule(RelativeLayout.ALIGN_LEFT, 1);
                }
            }

        } else if (position == LegendView.Position.BOTTOM) {
            primaryParams.addRule(RelativeLayout.RIGHT_OF, 3);
            if (overlapParams != null) {
                if(hasShownInSameRow){
                    // Same row: overlap in the bottom-right corner, primary on the parent bottom
                    // between siblings 3 and 4.
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    primaryParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    primaryParams.addRule(RelativeLayout.LEFT_OF, 4);
                }else {
                    // Stacked: overlap on the parent bottom, left-aligned with sibling 1, and the
                    // primary ends above sibling 4.
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    overlapParams.addRule(RelativeLayout.ALIGN_LEFT, 1);
                    primaryParams.addRule(RelativeLayout.ABOVE, 4);
                }
            }else {
                primaryParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        } else if (position == LegendView.Position.LEFT) {
            primaryParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            primaryParams.addRule(RelativeLayout.BELOW, 3);
            if (overlapParams != null) {
                if (hasShownInSameRow) {
                    // Same row: overlap right of sibling 1 and below sibling 3, sharing the
                    // primary's top bound.
                    overlapParams.addRule(RelativeLayout.RIGHT_OF, 1);
                    overlapParams.addRule(RelativeLayout.BELOW, 3);
                } else {
                    overlapParams.addRule(RelativeLayout.ALIGN_LEFT, 1);
                    overlapParams.addRule(RelativeLayout.BELOW, 1);
                }
            }
        } else {
            primaryParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            primaryParams.addRule(RelativeLayout.BELOW, 3);
            if (overlapParams != null) {
                if (hasShownInSameRow) {
                    // Mirror of LEFT: the same-row overlap goes left of sibling 1.
                    overlapParams.addRule(RelativeLayout.LEFT_OF, 1);
                    overlapParams.addRule(RelativeLayout.BELOW, 3);
                } else {
                    overlapParams.addRule(RelativeLayout.ALIGN_LEFT, 1);
                    overlapParams.addRule(RelativeLayout.BELOW, 1);
                }
            }
        }
    }
    /**
     * Uses siblings 1, 2 and 3: the overlap is placed against sibling 1, and the primary is
     * bounded by sibling 2 on one axis and sibling 3 on the other. TOP: below 2, right of 3.
     * BOTTOM: above 2 (above 4 when stacked), right of 3. LEFT: right of 2, below 3. Last branch,
     * for any other position including null: left of 2, below 3.
     */
    public static void onBothEnabledLandscape(RelativeLayout.LayoutParams primaryParams, RelativeLayout.LayoutParams overlapParams, LegendView.Position position, boolean hasShownInSameRow) {
        if (position == LegendView.Position.TOP) {
            if (overlapParams != null) {

                // Same row: overlap matches sibling 1's top and bottom and sits to its right;
                // stacked: on the parent bottom, left-aligned with sibling 1.
                if(hasShownInSameRow){
                    overlapParams.addRule(RelativeLayout.ALIGN_TOP, 1);
                    overlapParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
                    overlapParams.addRule(RelativeLayout.RIGHT_OF , 1);
                }else {
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    overlapParams.addRule(RelativeLayout.ALIGN_LEFT, 1);
                }
            }
            primaryParams.addRule(RelativeLayout.BELOW, 2);
            primaryParams.addRule(RelativeLayout.RIGHT_OF, 3);

        } else if (position == LegendView.Position.BOTTOM) {
            if (overlapParams != null) {
                if (hasShownInSameRow) {
                    overlapParams.addRule(RelativeLayout.ALIGN_TOP, 1);
                    overlapParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
                    overlapParams.addRule(RelativeLayout.RIGHT_OF, 1);
                    primaryParams.addRule(RelativeLayout.ABOVE, 2);
                } else {
                    overlapParams.addRule(RelativeLayout.ALIGN_LEFT, 1);
                    overlapParams.addRule(RelativeLayout.ABOVE, 2);
                    primaryParams.addRule(RelativeLayout.ABOVE, 4);
                }
            } else {
                primaryParams.addRule(RelativeLayout.ABOVE, 2);
            }
            // RIGHT_OF 3 is added on every BOTTOM path, after the vertical rule chosen above.
            primaryParams.addRule(RelativeLayout.RIGHT_OF, 3);
        } else if (position == LegendView.Position.LEFT) {
            if (overlapParams != null) {
                if (hasShownInSameRow) {
                    overlapParams.addRule(RelativeLayout.ALIGN_TOP, 1);
                    overlapParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
                    overlapParams.addRule(RelativeLayout.RIGHT_OF, 1);
                } else {
                    overlapParams.addRule(RelativeLayout.ALIGN_LEFT, 1);
                    overlapParams.addRule(RelativeLayout.BELOW, 1);
                }
            }
            primaryParams.addRule(RelativeLayout.RIGHT_OF, 2);
            primaryParams.addRule(RelativeLayout.BELOW, 3);
        } else {
            if (overlapParams != null) {
                if (hasShownInSameRow) {
                    overlapParams.addRule(RelativeLayout.ALIGN_TOP, 1);
                    overlapParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
                    // Last branch: the same-row overlap goes left of sibling 1 instead of right.
                    overlapParams.addRule(RelativeLayout.LEFT_OF, 1);
                } else {
                    overlapParams.addRule(RelativeLayout.ALIGN_LEFT, 1);
                    overlapParams.addRule(RelativeLayout.BELOW, 1);
                }
            }
            primaryParams.addRule(RelativeLayout.LEFT_OF, 2);
            primaryParams.addRule(RelativeLayout.BELOW, 3);
        }
    }
    /**
     * References no sibling except 4, so TOP and BOTTOM give nearly the same rules: the primary
     * runs from the parent top to the parent bottom, or down to sibling 4 when stacked. The one
     * difference is the same-row overlap under BOTTOM, which also gets ALIGN_PARENT_TOP and so
     * fills the full height. Other positions add nothing.
     */
    public static void onBothDisabledPortrait(RelativeLayout.LayoutParams primaryParams, RelativeLayout.LayoutParams overlapParams, LegendView.Position position, boolean hasShownInSameRow) {
        if (position == LegendView.Position.TOP) {
            primaryParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            if (overlapParams != null) {
                // Same row: both views sit on the parent bottom, overlap left and primary right;
                // the primary is also pinned to the top, so it fills the height.
                if(hasShownInSameRow){
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    primaryParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    primaryParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }else {
                    // Stacked: the overlap sits on the parent bottom with no top rule, and the
                    // primary runs from the parent top down to sibling 4.
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    primaryParams.addRule(RelativeLayout.ABOVE, 4);
                }

            }else{
                primaryParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        } else if (position == LegendView.Position.BOTTOM) {
            primaryParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            if (overlapParams != null) {
                if(hasShownInSameRow){
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    primaryParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    primaryParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                }else {
                    overlapParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    primaryParams.addRule(RelativeLayout.ABOVE, 4);
                }
            }else{
                primaryParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        }
    }

}
