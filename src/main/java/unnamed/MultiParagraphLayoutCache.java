/*
 * Caches the text layout of an AnnotatedString so that repeated measurement with the same inputs
 * reuses work. getParagraphIntrinsics builds paragraph intrinsics lazily, createParagraphInfo adds
 * width and line limits, and createLayout turns the result into a Constraints result; updateLayout
 * and computeLineHeight drive this path. setDensity must supply a non-null density before any
 * layout call, because the build steps dereference it. setDensity and update drop the cached
 * intrinsics, layout and line height, and each event shifts a two-bit code into cacheKey, which
 * toString reports as history.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextLayoutInput;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.LayoutDirection;

public final class MultiParagraphLayoutCache {
    public Constraints cachedLayout;
    /**
     * cachedLineHeight and cachedMaxWidth use -1 to mean nothing is cached, and they are always
     * reset together.
     */
    public int cachedLineHeight = -1;
    public int cachedMaxWidth = -1;
    /**
     * Event history in two-bit codes shifted in from the right: 3 for updateLayout, 1 for a
     * density change, 2 for update, 0 for an incompatible style. Starting from 0, a density change
     * followed by updateLayout gives (1 << 2) | 3 = 7. Codes older than 32 events shift out of the
     * long.
     */
    public long cacheKey;
    public TextStyle fontFamily;
    public FontResolverCache fontResolverCache;
    public DensityScale density;
    public int maxLines;
    public int minLines;
    public AnnotatedString text;
    public List placeholders;
    public ProfileDao paragraphIntrinsics;
    public LayoutDirection layoutDirection;
    /**
     * Packed density and font scale of the current density, or UNSPECIFIED when it is null;
     * setDensity compares this value to detect a real change.
     */
    public long lastSize = SizeUtils.UNSPECIFIED;
    public FontFamily style;
    public int overflow;
    public boolean softWrap;

    public MultiParagraphLayoutCache(AnnotatedString text, TextStyle fontFamily, FontFamily style, int overflow, boolean softWrap, int maxLines, int minLines, List placeholders) {
        this.text = text;
        this.style = style;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = placeholders;
        this.fontFamily = fontFamily;
    }

    public final int computeLineHeight(int minW, LayoutDirection layoutDir) {
        // A cache hit needs the same width as last time and a stored value; the -1 check keeps a
        // width of -1 from matching the empty state.
        if (minW == cachedMaxWidth && cachedMaxWidth != -1)
            return cachedLineHeight;

        long constraints = DurationFactory.packConstraints(0, minW, 0, Integer.MAX_VALUE);
        // With minLines above 1, the font resolver state is refreshed for the current direction,
        // style, density and font family, and then adjusts the constraints for that line count;
        // density.getClass() throws if no density has been set.
        if (minLines > 1) {
            density.getClass();
            fontResolverCache = IamHelper.obtainCachedState(
                    fontResolverCache, layoutDir,
                    fontFamily, density, style);

            constraints = fontResolverCache.resolve(minLines, constraints);
        }

        ParagraphLayoutInfo pli = createParagraphInfo(constraints, layoutDir);
        // The height is rounded up and then raised to the constraints' minimum height; for
        // example, 37.2 becomes 38, and with a minimum of 40 the result is 40.
        int lineHeight = UiUtils.ceilToInt(pli.height);
        int minH = DurationHolder.minHeight(constraints);
        if (lineHeight < minH)
            lineHeight = minH;

        cachedMaxWidth = minW;
        cachedLineHeight = lineHeight;
        return lineHeight;
    }

    public final ParagraphLayoutInfo createParagraphInfo(long constraints, LayoutDirection layoutDirection) {
        ProfileDao profileDao = getParagraphIntrinsics(layoutDirection);

        boolean softWrap = this.softWrap;
        int overflow = this.overflow;
        float intrinsicsWidth = profileDao.getIntrinsics();
        long lineWidth = ElementMapper.computeLineWidth(intrinsicsWidth, overflow, constraints, softWrap);

        int maxLines;
        // Layout is limited to one line when soft wrap is off and overflow is 2, 4 or 5, or when
        // maxLines is below 1. For example, maxLines 0 gives 1, while soft wrap off with overflow
        // 3 and maxLines 5 keeps 5.
        if ((!softWrap
                && (overflow == 2
                 || overflow == 4
                 || overflow == 5))
            || this.maxLines < 1) {
            maxLines = 1;
        } else {
            maxLines = this.maxLines;
        }

        return new ParagraphLayoutInfo(profileDao, lineWidth, maxLines, overflow);
    }

    public final boolean updateLayout(long constraints, LayoutDirection layoutDirection) {
        // Code 3 is recorded before any early return, so calls that reuse the cached result are
        // logged too.
        cacheKey <<= 2;
        cacheKey |= 3L;

        if (minLines > 1) {
            density.getClass();
            fontResolverCache = IamHelper.obtainCachedState(
                    fontResolverCache, layoutDirection,
                    fontFamily, density, style);

            constraints = fontResolverCache.resolve(minLines, constraints);
        }

        if (cachedLayout != null) {
            ParagraphLayoutInfo pli = cachedLayout.info;
            TextLayoutInput textLayoutInput = cachedLayout.input;

            // Reuse is considered only when isValid() reports false, the same check
            // getParagraphIntrinsics uses to force a rebuild, and the layout direction has not
            // changed.
            if (!pli.intrinsics.isValid()
                    && layoutDirection == textLayoutInput.layoutDirection) {
                long oldConstraints = textLayoutInput.constraints;
                // The old paragraph info still fits when the constraints are identical, or when
                // max width and max height match, the new min width is not below the old paragraph
                // height, and the old layout did not overflow.
                if (DurationHolder.isSame(constraints, oldConstraints)
                        || (DurationHolder.maxWidth(constraints) == DurationHolder.maxWidth(oldConstraints)
                        && DurationHolder.maxHeight(constraints) == DurationHolder.maxHeight(oldConstraints)
                        && !(DurationHolder.minWidth(constraints) < pli.height)
                        && !pli.didOverflow)) {
                    Constraints constraints2 = cachedLayout;
                    if (constraints2 != null) {
                        long offsetKey = constraints2.input.constraints;
                        // Identical constraints return false, meaning nothing changed; otherwise
                        // the result is rebuilt around the existing paragraph info and true is
                        // returned.
                        boolean eq = DurationHolder.isSame(constraints, offsetKey);
                        if (eq) {
                            return false;
                        }
                        constraints2 = cachedLayout;
                        cachedLayout = createLayout(layoutDirection, constraints,
                                constraints2.info);
                        return true;
                    }
                    throw null;
                }
            }
        }

        // Any other case measures from scratch and reports a change.
        ParagraphLayoutInfo pli = createParagraphInfo(constraints, layoutDirection);
        cachedLayout = createLayout(layoutDirection, constraints, pli);
        return true;
    }

    public final void setDensity(DensityScale densityScale) {
        DensityScale old = density;
        long newSize;

        if (densityScale != null) {
            newSize = SizeUtils.pack(densityScale.getDensity(), densityScale.getFontScale());
        } else {
            newSize = SizeUtils.UNSPECIFIED;
        }

        // The first density is stored without invalidating anything: building requires a density,
        // and caches are cleared whenever a non-null density is replaced.
        if (old == null) {
            this.density = densityScale;
            this.lastSize = newSize;
            return;
        }

        // An unchanged packed density and font scale keeps every cache; switching from a density
        // to null always falls through and invalidates.
        if (densityScale != null) {
            if (this.lastSize == newSize) {
                return;
            }
        }

        this.density = densityScale;
        this.lastSize = newSize;

        // Records code 1, then drops everything derived from the old density.
        this.cacheKey <<= 2;
        this.cacheKey |= 1L;

        paragraphIntrinsics = null;
        cachedLayout = null;
        cachedLineHeight = -1;
        cachedMaxWidth = -1;
    }

    public final ProfileDao getParagraphIntrinsics(LayoutDirection layoutDirection) {
        ProfileDao intrinsics = paragraphIntrinsics;
        // Intrinsics are rebuilt when none exist, when the layout direction changed, or when
        // isValid() reports true; the same or new instance is then stored.
        if (intrinsics == null
                || layoutDirection != this.layoutDirection
                || intrinsics.isValid()
        ) {
            this.layoutDirection = layoutDirection;
            AnnotatedString annotatedString = text;
            TextStyle textStyle = ComposeUtils2.resolveTextStyle(fontFamily, layoutDirection);
            DensityScale densityScale = density;
            // Throws if no density has been set.
            densityScale.getClass();
            FontFamily fontFamily = style;

            List list = placeholders;
            // Null placeholders are treated as an empty list here and in createLayout.
            if (list == null) {
                list = EmptyList.l;
            }

            boolean softWrap = this.softWrap;
            intrinsics = new ProfileDao(
                    annotatedString,
                    textStyle, list,
                    densityScale, fontFamily, softWrap);
        }
        paragraphIntrinsics = intrinsics;
        return intrinsics;
    }

    public final Constraints createLayout(
            LayoutDirection layoutDirection,
            long constraints,
            ParagraphLayoutInfo paragraphLayoutInfo) {

        AnnotatedString text = this.text;
        TextStyle mergedStyle = fontFamily;
        int maxLines = this.maxLines;
        boolean softWrap = this.softWrap;
        int overflow = this.overflow;
        DensityScale densityScale = density;
        Objects.requireNonNull(densityScale);
        FontFamily style = this.style;
        List list = placeholders;
        if (list == null) {
            EmptyList l = EmptyList.l;
            list = l;
        }

        TextLayoutInput newTextLayoutInput = new TextLayoutInput(
                text, mergedStyle, list, maxLines, softWrap, overflow,
                densityScale, layoutDirection, style, constraints);

        // Width is the smaller of the intrinsic width and the paragraph width, rounded up; height
        // is rounded up. Width goes in the high 32 bits and height in the low 32, so 120.3 by 40.0
        // packs as (121L << 32) | 40.
        float floatValue = Math.min(
                paragraphLayoutInfo.intrinsics.getIntrinsics(),
                paragraphLayoutInfo.width);
        int ceilToInt = UiUtils.ceilToInt(floatValue);
        int ceilToInt2 = UiUtils.ceilToInt(paragraphLayoutInfo.height);

        long sizeRaw =
                (long) ceilToInt << 32
                        | ((long) ceilToInt2 & 0xFFFFFFFFL);

        long withSize = DurationFactory.withSize(constraints, sizeRaw);
        
        return new Constraints(newTextLayoutInput, paragraphLayoutInfo, withSize);
    }

    public final void update(
            AnnotatedString text,
            TextStyle fontFamily,
            FontFamily style,
            int overflow,
            boolean softWrap,
            int maxLines,
            int minLines,
            List placeholders) {
        this.text = text;

        // Compatibility is checked against the old style before it is overwritten.
        boolean layoutCompatible = fontFamily.isLayoutCompatible(this.fontFamily);
        this.fontFamily = fontFamily;
        if (!layoutCompatible) {
            // An incompatible style records code 0 and clears the caches; the unconditional step
            // below then records 2 as well, so one call adds two history entries.
            this.cacheKey <<= 2;

            paragraphIntrinsics = null;
            cachedLayout = null;
            cachedLineHeight = -1;
            cachedMaxWidth = -1;
        }

        this.style = style;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = placeholders;

        // Every update records code 2 and clears all cached results, even when the style was
        // compatible.
        this.cacheKey <<= 2;
        this.cacheKey |= 2L;

        paragraphIntrinsics = null;
        cachedLayout = null;
        cachedLineHeight = -1;
        cachedMaxWidth = -1;
    }

    @Override
    public final String toString() {
        long historyKey;
        TextLayoutInput layoutInput;
        Constraints constraints;
        // Reports whether a layout is cached, the packed density, the raw history bits, and the
        // constraints of the cached layout input, or "null" when there are none.
        String layout = (cachedLayout != null) ? "<TextLayoutResult>" : "null";
        String densityResult = SizeUtils.describe(lastSize);

        String constraintsStr = null;
        historyKey = cacheKey;
        constraints = cachedLayout;
        if (constraints == null) {
            constraintsStr = "null";
        } else {
            layoutInput = constraints.input;
            if (layoutInput == null) {
                constraintsStr = "null";
            } else {
                long constrains = layoutInput.constraints;
                constraintsStr = new DurationHolder(constrains)
                        .toString();
            }
        }

        StringBuilder stringBuilder = StringBuilderUtils.buildFive(
                "MultiParagraphLayoutCache(textLayoutResult=",
                layout, ", lastDensity=", densityResult,
                ", history=");
        stringBuilder.append(historyKey);

        stringBuilder.append(", constraints=");
        stringBuilder.append(constraintsStr);
        stringBuilder.append(")");
        
        return stringBuilder.toString();
    }
}
