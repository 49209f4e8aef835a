/*
 * Finds the largest width of one kind in the owner's list of paragraph intrinsics. Kind 0 takes
 * the greatest maximum intrinsic width, and any other kind takes the greatest minimum intrinsic
 * width from layoutIntrinsics. Both scan the list once for the element with the largest value and
 * return its width as a Float, or 0 when the list is empty.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class MaxValueSupplier implements Function0 {
    public final int kind;
    public final ProfileDao owner;

    public MaxValueSupplier(ProfileDao owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                float maxContentAboveWidth = 0.0f;
                // infoList must be an ArrayList, or the cast throws ClassCastException.
                ArrayList list = (ArrayList) this.owner.infoList;
                ParagraphIntrinsicInfo maxElem = null;
                if (!list.isEmpty()) {
                    maxElem = (ParagraphIntrinsicInfo) list.get(0);
                    float maxValue = maxElem.intrinsics.getMaxIntrinsicWidth();
                    int lastIndex = list.size() - 1;
                    for (int anIndex = 1; anIndex <= lastIndex; anIndex++) {
                        ParagraphIntrinsicInfo currentElem = (ParagraphIntrinsicInfo) list.get(anIndex);
                        float currentValue = currentElem.intrinsics.getMaxIntrinsicWidth();
                        // Only a strictly larger value replaces the current one, so the first of
                        // equal widths wins. For example, widths 10, 30 and 30 pick index 1.
                        // Float.compare ranks NaN above every number, so a NaN width is chosen.
                        if (Float.compare(maxValue, currentValue) < 0) {
                            maxElem = currentElem;
                            maxValue = currentValue;
                        }
                    }
                }
                if (maxElem != null) {
                    maxContentAboveWidth = maxElem.intrinsics.getMaxIntrinsicWidth();
                }
                return Float.valueOf(maxContentAboveWidth);
            }
            default: {
                float maxContentWidth = 0.0f;
                ArrayList list = (ArrayList) this.owner.infoList;
                ParagraphIntrinsicInfo maxElem = null;
                if (!list.isEmpty()) {
                    maxElem = (ParagraphIntrinsicInfo) list.get(0);
                    // In this branch the largest minimum width wins; for example, minimum widths
                    // 5, 12 and 8 give 12.
                    float maxValue = maxElem.intrinsics.layoutIntrinsics.getMinIntrinsicWidth();
                    int lastIndex = list.size() - 1;
                    for (int anIndex = 1; anIndex <= lastIndex; anIndex++) {
                        ParagraphIntrinsicInfo currentElem = (ParagraphIntrinsicInfo) list.get(anIndex);
                        float currentValue = currentElem.intrinsics.layoutIntrinsics.getMinIntrinsicWidth();
                        if (Float.compare(maxValue, currentValue) < 0) {
                            maxElem = currentElem;
                            maxValue = currentValue;
                        }
                    }
                }
                if (maxElem != null) {
                    maxContentWidth = maxElem.intrinsics.layoutIntrinsics.getMinIntrinsicWidth();
                }
                return Float.valueOf(maxContentWidth);
            }
        }
    }
}
