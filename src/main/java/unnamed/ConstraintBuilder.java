/*
 * Collects the constraints of one layout element and later writes them onto a ConstraintWidget:
 * anchor targets, margins, gone margins, biases, size hints and custom attributes. Each setter
 * records its target and remembers its anchor in mLastAnchor. setMargin, setGoneMargin and clear
 * then act on that anchor's side, or on the six left, right, top, bottom, start and end sides when
 * no anchor is set. Targets may be other builders or keys that applyToWidget resolves through the
 * registry. The widget is created lazily by getOrCreateWidget, and applyToWidget does nothing
 * until it exists, so creation must come first.
 */
package unnamed;

import androidx.constraintlayout.core.state.State;
import java.util.HashMap;
import java.util.Set;

public class ConstraintBuilder {
    /**
     * Created on the first getOrCreateWidget call, including when another builder connects to this
     * one.
     */
    public ConstraintWidget mRef;
    /**
     * Copied onto the widget only at creation; reassigning it later does not reach an existing
     * widget.
     */
    public MeasureScope mScope;
    public Object mReferenceWidget;
    /**
     * Set by setMargin when the last anchor is circular; connect truncates it to int.
     */
    public float circularDistance;
    /**
     * Zero keeps the widget's own width and height hints; any other value overwrites them in
     * applyToWidget.
     */
    public int mWidth;
    public int mHeight;
    /**
     * Both default to 0.5. They are written to the widget on every apply and reset to 0.5 by a
     * full clear.
     */
    public float mHorizontalBias;
    public float mVerticalBias;

    /**
     * Margins per side. setMargin picks which one from mLastAnchor, and connect reads the pair for
     * the side it links.
     */
    public int mLeftMargin;
    public int mRightMargin;
    public int mStartMargin;
    public int mEndMargin;
    public int mTopMargin;
    public int mBottomMargin;

    /**
     * Gone-margin counterpart of each side, passed to connect alongside the normal margin.
     */
    public int mLeftGoneMargin;
    public int mRightGoneMargin;
    public int mStartGoneMargin;
    public int mEndGoneMargin;
    public int mTopGoneMargin;
    public int mBottomGoneMargin;

    public int mBaselineMargin;
    public int mBaselineGoneMargin;

    /**
     * Each target is null, another ConstraintBuilder, or a registry key; applyToWidget replaces
     * keys with their builders.
     */
    public Object mLeftToLeft;
    public Object mLeftToRight;
    public Object mRightToLeft;
    public Object mRightToRight;
    public Object mStartToStart;
    public Object mStartToEnd;
    public Object mEndToStart;
    public Object mEndToEnd;
    public Object mTopToTop;
    public Object mTopToBottom;
    public Object mBottomToTop;
    public Object mBottomToBottom;
    public Object mBaselineToBaseline;
    public Object mBaselineToTop;
    public Object mBaselineToBottom;

    /**
     * Anchor of the most recent setter, which routes the next setMargin, setGoneMargin or clear.
     * Null makes the margin calls set all six side values.
     */
    public State.Constraint mLastAnchor;

    /**
     * Their fixedValue sizes the widget at creation. applyTo then applies the horizontal spec on
     * axis 0 and the vertical spec on axis 1.
     */
    public DimensionSpec mHorizontalDimension;
    public DimensionSpec mVerticalDimension;

    /**
     * Resolves reference keys to builders and Dp margins to ints.
     */
    public final TreeStore registry;

    /**
     * String-keyed Integer and Float values, copied into the widget's state attributes by
     * applyToWidget.
     */
    public final HashMap mIntCustomAttributes;
    public final HashMap mFloatCustomAttributes;

    /**
     * Every margin starts at 0, every target at null and both biases at 0.5, with no anchor set.
     * The first margin call before any setter therefore covers all six sides.
     */
    public ConstraintBuilder(TreeStore tree) {
        mWidth = 0;
        mHeight = 0;
        mHorizontalBias = 0.5f;
        mVerticalBias = 0.5f;

        // Start and end margins and their gone margins are not assigned here and stay at Java's
        // default 0.
        mLeftMargin = 0;
        mRightMargin = 0;
        mTopMargin = 0;
        mBottomMargin = 0;

        mLeftGoneMargin = 0;
        mRightGoneMargin = 0;
        mTopGoneMargin = 0;
        mBottomGoneMargin = 0;

        mBaselineMargin = 0;
        mBaselineGoneMargin = 0;

        mLeftToLeft = null;
        mLeftToRight = null;
        mRightToLeft = null;
        mRightToRight = null;
        mStartToStart = null;
        mStartToEnd = null;
        mEndToStart = null;
        mEndToEnd = null;
        mTopToTop = null;
        mTopToBottom = null;
        mBottomToTop = null;
        mBottomToBottom = null;
        mBaselineToBaseline = null;
        mBaselineToTop = null;
        mBaselineToBottom = null;
        mLastAnchor = null;
        mHorizontalDimension = DimensionSpec.createDefault();
        mVerticalDimension = DimensionSpec.createDefault();
        registry = tree;

        mIntCustomAttributes = new HashMap();
        mFloatCustomAttributes = new HashMap();
    }

    /**
     * The fixed values are read only here, so later changes to the dimension specs reach the
     * widget only through applyTo.
     */
    public ConstraintWidget getOrCreateWidget() {
        if (mRef == null) {
            mRef = new ConstraintWidget(mHorizontalDimension.fixedValue, mVerticalDimension.fixedValue);
            mRef.layoutInfo = mScope;
        }
        return mRef;
    }

    public void applyToWidget() {
        // With no widget yet there is nothing to apply; the builder's values stay pending until a
        // call after creation.
        if (mRef == null) {
            return;
        }
        mHorizontalDimension.applyTo(mRef, 0);
        mVerticalDimension.applyTo(mRef, 1);

        // Each result is stored back, so keys become builders. An unregistered key becomes null,
        // which drops that constraint.
        mLeftToLeft = resolveReference(mLeftToLeft);
        mLeftToRight = resolveReference(mLeftToRight);
        mRightToLeft = resolveReference(mRightToLeft);
        mRightToRight = resolveReference(mRightToRight);
        mStartToStart = resolveReference(mStartToStart);
        mStartToEnd = resolveReference(mStartToEnd);
        mEndToStart = resolveReference(mEndToStart);
        mEndToEnd = resolveReference(mEndToEnd);
        mTopToTop = resolveReference(mTopToTop);
        mTopToBottom = resolveReference(mTopToBottom);
        mBottomToTop = resolveReference(mBottomToTop);
        mBottomToBottom = resolveReference(mBottomToBottom);
        mBaselineToBaseline = resolveReference(mBaselineToBaseline);
        mBaselineToTop = resolveReference(mBaselineToTop);
        mBaselineToBottom = resolveReference(mBaselineToBottom);

        // Each call connects only when its resolved target is a builder; null targets are skipped
        // inside connect.
        connect(mRef, mLeftToLeft, State.Constraint.LEFT_TO_LEFT);
        connect(mRef, mLeftToRight, State.Constraint.LEFT_TO_RIGHT);
        connect(mRef, mRightToLeft, State.Constraint.RIGHT_TO_LEFT);
        connect(mRef, mRightToRight, State.Constraint.RIGHT_TO_RIGHT);
        connect(mRef, mStartToStart, State.Constraint.START_TO_START);
        connect(mRef, mStartToEnd, State.Constraint.START_TO_END);
        connect(mRef, mEndToStart, State.Constraint.END_TO_START);
        connect(mRef, mEndToEnd, State.Constraint.END_TO_END);
        connect(mRef, mTopToTop, State.Constraint.TOP_TO_TOP);
        connect(mRef, mTopToBottom, State.Constraint.TOP_TO_BOTTOM);
        connect(mRef, mBottomToTop, State.Constraint.BOTTOM_TO_TOP);
        connect(mRef, mBottomToBottom, State.Constraint.BOTTOM_TO_BOTTOM);
        connect(mRef, mBaselineToBaseline, State.Constraint.BASELINE_TO_BASELINE);
        connect(mRef, mBaselineToTop, State.Constraint.BASELINE_TO_TOP);
        connect(mRef, mBaselineToBottom, State.Constraint.BASELINE_TO_BOTTOM);
        connect(mRef, null, State.Constraint.CIRCULAR_CONSTRAINT);

        // A zero value is treated as unset, so 0 is never pushed onto the widget's hints from
        // here.
        if (mWidth != 0) {
            mRef.widthHint = mWidth;
        }
        if (mHeight != 0) {
            mRef.heightHint = mHeight;
        }
        // Biases are copied on every apply, so a cleared builder pushes 0.5 back onto the widget.
        mRef.horizontalBiasPercent = mHorizontalBias;
        mRef.verticalBiasPercent = mVerticalBias;
        // Throws if the widget has no state, before the attribute loops use it.
        mRef.state.getClass();
        mRef.chainStyle = 0;
        HashMap hashMap = mIntCustomAttributes;
        if (hashMap != null) {
            // An existing attribute only has its int value replaced. A new one gets type 902, a
            // NaN float and the int, so key "rows" mapped to 3 yields intValue 3.
            for (String key : (Set<String>) hashMap.keySet()) {
                Integer boxed = (Integer) hashMap.get(key);
                WidgetState state = mRef.state;
                int intValue2 = boxed;
                HashMap attributes = state.attributes;
                if (attributes.containsKey(key)) {
                    ((CustomAttribute)attributes.get(key)).intValue = intValue2;
                } else {
                    CustomAttribute attribute = new CustomAttribute();
                    attribute.floatValue = Float.NaN;
                    attribute.name = key;
                    attribute.type = 902;
                    attribute.intValue = intValue2;
                    attributes.put(key, attribute);
                }
            }
        }
        HashMap hashMap2 = mFloatCustomAttributes;
        if (hashMap2 != null) {
            for (String key2 : (Set<String>) hashMap2.keySet()) {
                // Unboxing throws if the map holds a null value for this key.
                float floatValue = (Float) hashMap2.get(key2);
                float floatValue2 = floatValue;
                HashMap attributes = mRef.state.attributes;
                if (attributes.containsKey(key2)) {
                    ((CustomAttribute)attributes.get(key2)).floatValue = floatValue2;
                } else {
                    // New float attributes get type 901 and Integer.MIN_VALUE as their int,
                    // mirroring the int loop above.
                    CustomAttribute attribute = new CustomAttribute();
                    attribute.intValue = Integer.MIN_VALUE;
                    attribute.name = key2;
                    attribute.type = 901;
                    attribute.floatValue = floatValue2;
                    attributes.put(key2, attribute);
                }
            }
        }
    }

    // A reference that is not a builder yet is looked up by its key in the registry.
    public final Object resolveReference(Object ref1) {
        if (ref1 == null) {
            return null;
        }
        if (!(ref1 instanceof ConstraintBuilder)) {
            // Returns null when the key is not registered; a non-null result must be a builder, or
            // the cast throws.
            ConstraintBuilder reference = (ConstraintBuilder) registry.byKey.get(ref1);
            return reference;
        }
        return ref1;
    }

    /**
     * Links one anchor of widget to the matching anchor of the target builder's widget, creating
     * that widget if needed. It uses this builder's margin and gone margin for the side.
     */
    public final void connect(ConstraintWidget widget, Object obj, State.Constraint anchorType) {
        ConstraintWidget otherSide;
        if (obj instanceof ConstraintBuilder) {
            otherSide = ((ConstraintBuilder)obj).getOrCreateWidget();
        } else {
            otherSide = null;
        }
        // Non-builder targets, including null, leave the widget untouched.
        if (otherSide != null) {
            switch (anchorType) {
                case LEFT_TO_LEFT:
                    widget.getAnchor(ConstraintSide2.LEFT).connect(otherSide.getAnchor(ConstraintSide2.LEFT), mLeftMargin, mLeftGoneMargin, false);
                    return;
                case LEFT_TO_RIGHT:
                    widget.getAnchor(ConstraintSide2.LEFT).connect(otherSide.getAnchor(ConstraintSide2.RIGHT), mLeftMargin, mLeftGoneMargin, false);
                    return;
                case RIGHT_TO_LEFT:
                    widget.getAnchor(ConstraintSide2.RIGHT).connect(otherSide.getAnchor(ConstraintSide2.LEFT), mRightMargin, mRightGoneMargin, false);
                    return;
                case RIGHT_TO_RIGHT:
                    widget.getAnchor(ConstraintSide2.RIGHT).connect(otherSide.getAnchor(ConstraintSide2.RIGHT), mRightMargin, mRightGoneMargin, false);
                    return;
                // Start and end use the LEFT and RIGHT anchors but keep their own margins. For
                // example, START_TO_END joins this LEFT to the target's RIGHT with mStartMargin.
                case START_TO_START:
                    widget.getAnchor(ConstraintSide2.LEFT).connect(otherSide.getAnchor(ConstraintSide2.LEFT), mStartMargin, mStartGoneMargin, false);
                    return;
                case START_TO_END:
                    widget.getAnchor(ConstraintSide2.LEFT).connect(otherSide.getAnchor(ConstraintSide2.RIGHT), mStartMargin, mStartGoneMargin, false);
                    return;
                case END_TO_START:
                    widget.getAnchor(ConstraintSide2.RIGHT).connect(otherSide.getAnchor(ConstraintSide2.LEFT), mEndMargin, mEndGoneMargin, false);
                    return;
                case END_TO_END:
                    widget.getAnchor(ConstraintSide2.RIGHT).connect(otherSide.getAnchor(ConstraintSide2.RIGHT), mEndMargin, mEndGoneMargin, false);
                    return;
                case TOP_TO_TOP:
                    widget.getAnchor(ConstraintSide2.TOP).connect(otherSide.getAnchor(ConstraintSide2.TOP), mTopMargin, mTopGoneMargin, false);
                    return;
                case TOP_TO_BOTTOM:
                    widget.getAnchor(ConstraintSide2.TOP).connect(otherSide.getAnchor(ConstraintSide2.BOTTOM), mTopMargin, mTopGoneMargin, false);
                    return;
                case BOTTOM_TO_BOTTOM:
                    widget.getAnchor(ConstraintSide2.BOTTOM).connect(otherSide.getAnchor(ConstraintSide2.BOTTOM), mBottomMargin, mBottomGoneMargin, false);
                    return;
                case BOTTOM_TO_TOP:
                    widget.getAnchor(ConstraintSide2.BOTTOM).connect(otherSide.getAnchor(ConstraintSide2.TOP), mBottomMargin, mBottomGoneMargin, false);
                    return;
                // Baseline links go through connectBaseline, which names the target side instead
                // of fetching its anchor.
                case BASELINE_TO_BASELINE:
                    widget.connectBaseline(ConstraintSide2.BASELINE, otherSide, ConstraintSide2.BASELINE, mBaselineMargin, mBaselineGoneMargin);
                    return;
                case BASELINE_TO_TOP:
                    widget.connectBaseline(ConstraintSide2.BASELINE, otherSide, ConstraintSide2.TOP, mBaselineMargin, mBaselineGoneMargin);
                    return;
                case BASELINE_TO_BOTTOM:
                    widget.connectBaseline(ConstraintSide2.BASELINE, otherSide, ConstraintSide2.BOTTOM, mBaselineMargin, mBaselineGoneMargin);
                    return;
                case CIRCULAR_CONSTRAINT:
                    // The distance is truncated, so 12.7 becomes 12, with no gone margin;
                    // baselineDistance is then reset to 0.
                    widget.connectBaseline(ConstraintSide2.CENTER, otherSide, ConstraintSide2.CENTER, (int) this.circularDistance, 0);
                    widget.baselineDistance = 0.0f;
                    return;
            }
        }
    }

    public ConstraintBuilder setMarginDp(androidx.compose.ui.unit.Dp valueDp) {
        // The registry turns the Dp into an int first; the builder is returned for chaining.
        int resolveSize = this.registry.resolveSize(valueDp);
        return setMargin(resolveSize);
    }

    public ConstraintBuilder setMargin(int margin) {
        // Example: after setTopToBottom(header), setMargin(8) sets only mTopMargin to 8. With no
        // anchor yet, it sets the six side margins but neither baseline margin nor
        // circularDistance.
        if (mLastAnchor != null) {
            switch (mLastAnchor) {
                case LEFT_TO_LEFT:
                case LEFT_TO_RIGHT:
                    mLeftMargin = margin;
                    break;
                case RIGHT_TO_LEFT:
                case RIGHT_TO_RIGHT:
                    mRightMargin = margin;
                    break;
                case START_TO_START:
                case START_TO_END:
                    mStartMargin = margin;
                    break;
                case END_TO_START:
                case END_TO_END:
                    mEndMargin = margin;
                    break;
                case TOP_TO_TOP:
                case TOP_TO_BOTTOM:
                    mTopMargin = margin;
                    break;
                case BOTTOM_TO_TOP:
                case BOTTOM_TO_BOTTOM:
                    mBottomMargin = margin;
                    break;
                case BASELINE_TO_BASELINE:
                case BASELINE_TO_BOTTOM:
                case BASELINE_TO_TOP:
                    mBaselineMargin = margin;
                    break;
                case CIRCULAR_CONSTRAINT:
                    // Stored as a float; connect later truncates it to int.
                    this.circularDistance = margin;
                    break;
            }
        } else {
            mLeftMargin = margin;
            mRightMargin = margin;
            mTopMargin = margin;
            mBottomMargin = margin;
            mStartMargin = margin;
            mEndMargin = margin;

        }
        return this;
    }

    public final void setGoneMargin(int goneMargin) {
        // Routed like setMargin, except that a circular last anchor matches no case and changes
        // nothing.
        if (mLastAnchor != null) {
            switch (mLastAnchor) {
                case LEFT_TO_LEFT:
                case LEFT_TO_RIGHT:
                    mLeftGoneMargin = goneMargin;
                    break;
                case RIGHT_TO_LEFT:
                case RIGHT_TO_RIGHT:
                    mRightGoneMargin = goneMargin;
                    break;
                case START_TO_START:
                case START_TO_END:
                    mStartGoneMargin = goneMargin;
                    break;
                case END_TO_START:
                case END_TO_END:
                    mEndGoneMargin = goneMargin;
                    break;
                case TOP_TO_TOP:
                case TOP_TO_BOTTOM:
                    mTopGoneMargin = goneMargin;
                    break;
                case BOTTOM_TO_TOP:
                case BOTTOM_TO_BOTTOM:
                    mBottomGoneMargin = goneMargin;
                    break;
                case BASELINE_TO_BASELINE:
                case BASELINE_TO_BOTTOM:
                case BASELINE_TO_TOP:
                    mBaselineGoneMargin = goneMargin;
                    break;
            }
        } else {
            // With no anchor, all six side gone margins take the value; the baseline gone margin
            // does not.
            mLeftGoneMargin = goneMargin;
            mRightGoneMargin = goneMargin;
            mTopGoneMargin = goneMargin;
            mBottomGoneMargin = goneMargin;
            mStartGoneMargin = goneMargin;
            mEndGoneMargin = goneMargin;

        }
    }

    public final void clear() {
        // Both targets of the anchor's side and its margins are reset. A BASELINE_TO_BASELINE
        // anchor resets only that target, and the other baseline anchors and the circular anchor
        // match no case.
        if (mLastAnchor != null) {
            switch (mLastAnchor) {
                case LEFT_TO_LEFT:
                case LEFT_TO_RIGHT:
                    mLeftToLeft = null;
                    mLeftToRight = null;
                    mLeftMargin = 0;
                    mLeftGoneMargin = 0;
                    break;
                case RIGHT_TO_LEFT:
                case RIGHT_TO_RIGHT:
                    mRightToLeft = null;
                    mRightToRight = null;
                    mRightMargin = 0;
                    mRightGoneMargin = 0;
                    break;
                case START_TO_START:
                case START_TO_END:
                    mStartToStart = null;
                    mStartToEnd = null;
                    mStartMargin = 0;
                    mStartGoneMargin = 0;
                    break;
                case END_TO_START:
                case END_TO_END:
                    mEndToStart = null;
                    mEndToEnd = null;
                    mEndMargin = 0;
                    mEndGoneMargin = 0;
                    break;
                case TOP_TO_TOP:
                case TOP_TO_BOTTOM:
                    mTopToTop = null;
                    mTopToBottom = null;
                    mTopMargin = 0;
                    mTopGoneMargin = 0;
                    break;
                case BOTTOM_TO_TOP:
                case BOTTOM_TO_BOTTOM:
                    mBottomToTop = null;
                    mBottomToBottom = null;
                    mBottomMargin = 0;
                    mBottomGoneMargin = 0;
                    break;
                case BASELINE_TO_BASELINE:
                    mBaselineToBaseline = null;
                    break;
            }
        } else {

            // With no anchor, every side's targets and margins are reset and both biases return to
            // 0.5. The baseline margins, mBaselineToTop and mBaselineToBottom keep their values.
            mLeftToLeft = null;
            mLeftToRight = null;
            mLeftMargin = 0;
            mRightToLeft = null;
            mRightToRight = null;
            mRightMargin = 0;
            mStartToStart = null;
            mStartToEnd = null;
            mStartMargin = 0;
            mEndToStart = null;
            mEndToEnd = null;
            mEndMargin = 0;
            mTopToTop = null;
            mTopToBottom = null;
            mTopMargin = 0;
            mBottomToTop = null;
            mBottomToBottom = null;
            mBottomMargin = 0;
            mBaselineToBaseline = null;
            mHorizontalBias = 0.5f;
            mVerticalBias = 0.5f;
            mLeftGoneMargin = 0;
            mRightGoneMargin = 0;
            mTopGoneMargin = 0;
            mBottomGoneMargin = 0;
            mStartGoneMargin = 0;
            mEndGoneMargin = 0;
        }
    }

    /**
     * For each side, the anchor is set to one constant of its pair and then cleared. Both
     * constants of a pair reset the same fields, so either choice gives the same result.
     */
    public final void clearHorizontal() {
        if (mStartToStart != null) {
            mLastAnchor = State.Constraint.START_TO_START;
        } else {
            mLastAnchor = State.Constraint.START_TO_END;
        }
        clear();
        if (mEndToStart != null) {
            mLastAnchor = State.Constraint.END_TO_START;
        } else {
            mLastAnchor = State.Constraint.END_TO_END;
        }
        clear();
        if (mLeftToLeft != null) {
            mLastAnchor = State.Constraint.LEFT_TO_LEFT;
        } else {
            mLastAnchor = State.Constraint.LEFT_TO_RIGHT;
        }
        clear();
        if (mRightToLeft != null) {
            mLastAnchor = State.Constraint.RIGHT_TO_LEFT;
        } else {
            mLastAnchor = State.Constraint.RIGHT_TO_RIGHT;
        }
        // mLastAnchor is left on a RIGHT anchor, so a following setMargin writes mRightMargin.
        clear();
    }

    public final void clearVertical() {
        if (mTopToTop != null) {
            mLastAnchor = State.Constraint.TOP_TO_TOP;
        } else {
            mLastAnchor = State.Constraint.TOP_TO_BOTTOM;
        }
        clear();
        // Only mBaselineToBaseline is cleared here; the baseline margins stay.
        mLastAnchor = State.Constraint.BASELINE_TO_BASELINE;
        clear();
        // The bottom constant chosen depends only on whether bottom-to-top is set; either one
        // resets both bottom targets.
        if (mBottomToTop != null) {
            mLastAnchor = State.Constraint.BOTTOM_TO_TOP;
        } else {
            mLastAnchor = State.Constraint.BOTTOM_TO_BOTTOM;
        }
        // Leaves mLastAnchor on a BOTTOM anchor for any following margin call.
        clear();
    }

    /**
     * Each setter stores its target and makes its anchor the last one, so the next margin call
     * applies to that side.
     */
    public final void setStartToStart(Object ref) {
        mLastAnchor = State.Constraint.START_TO_START;
        mStartToStart = ref;
    }

    public final void setStartToEnd(Object ref) {
        mLastAnchor = State.Constraint.START_TO_END;
        mStartToEnd = ref;
    }

    public final void setEndToStart(Object ref) {
        mLastAnchor = State.Constraint.END_TO_START;
        mEndToStart = ref;
    }

    public final void setEndToEnd(Object ref) {
        mLastAnchor = State.Constraint.END_TO_END;
        mEndToEnd = ref;
    }

    public final void setTopToTop(Object ref) {
        mLastAnchor = State.Constraint.TOP_TO_TOP;
        mTopToTop = ref;
    }

    /**
     * For example, setTopToBottom(ref) followed by setMargin(4) puts 4 in mTopMargin, which
     * connect reads when it links TOP to the target's BOTTOM.
     */
    public final void setTopToBottom(Object ref) {
        mLastAnchor = State.Constraint.TOP_TO_BOTTOM;
        mTopToBottom = ref;
    }

    public final void setBottomToTop(Object ref) {
        mLastAnchor = State.Constraint.BOTTOM_TO_TOP;
        mBottomToTop = ref;
    }

    public final void setBottomToBottom(Object ref) {
        mLastAnchor = State.Constraint.BOTTOM_TO_BOTTOM;
        mBottomToBottom = ref;
    }
}
