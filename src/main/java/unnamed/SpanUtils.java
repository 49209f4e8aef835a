/*
 * Applies colour, locale and font-size spans over a start and end range of a Spannable, using the
 * same span flags each time, and converts a packed font size to pixels. Each setter adds nothing
 * when its input is unspecified: the sentinel colour, null locales, or a size unit it does not
 * handle.
 */
package unnamed;

import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.math.MathKt;

public abstract class SpanUtils {
    public static final void setForegroundColor(Spannable spannable, long l, int n, int n2) {
        // 16L is the packed "unspecified" colour
        if (l != 16L) {
            spannable.setSpan(new ForegroundColorSpan(ComposeUtils3.colorToInt(l)), n, n2, 33);
        }
    }

    public static final void setLocale(Spannable spannable, Locales locales, int n, int n2) {
        if (locales != null) {
            // The locales object supplies only a capacity hint here. Its entries list supplies the
            // locales, which are copied into an array for the LocaleList.
            ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(locales, 10));
            for (LocaleEntry entry : (List<LocaleEntry>) locales.entries) {
                list.add(entry.locale);
            }
            Locale[] array = (Locale[]) list.toArray(new Locale[0]);
            Locale[] copy = Arrays.copyOf(array, array.length);
            LocaleList localeList = new LocaleList(copy);
            spannable.setSpan(new LocaleSpan(localeList), n, n2, 33);
        }
    }

    public static final void setFontSize(Spannable spannable, long l, DensityScale densityScale, int n, int n2) {
        long type = PackedTextUnit.converterFor(l);
        // Sizes of the first unit type become an absolute pixel span rounded from spToPx. Sizes of
        // the second type become a relative span using the raw number.
        if (SpUnit.isUnitType(type, 0x100000000L)) {
            spannable.setSpan(new AbsoluteSizeSpan(MathKt.roundToInt(densityScale.spToPx(l)), false), n, n2, 33);
            return;
        }
        if (SpUnit.isUnitType(type, 0x200000000L)) {
            spannable.setSpan(new RelativeSizeSpan(PackedTextUnit.getFloatValue(l)), n, n2, 33);
        }
    }

    public static final float toPixels(long l, float f, DensityScale densityScale) {
        long type = PackedTextUnit.converterFor(l);
        float factor;
        if (SpUnit.isUnitType(type, 0x100000000L)) {
            // Up to a font scale of 1.05 the size converts directly. Above that, f is scaled by
            // the ratio of the size to f measured in the same unit; for example, size 20 with
            // pxToSp(f) at 10 gives 2 times f.
            if (!(densityScale.getFontScale() > 1.05)) {
                return densityScale.spToPx(l);
            }
            long spValue = densityScale.pxToSp(f);
            factor = PackedTextUnit.getFloatValue(l) / PackedTextUnit.getFloatValue(spValue);
        } else {
            // The second unit type is a plain multiplier of f, so 1.5 with f at 16 gives 24; any
            // other type yields NaN.
            if (!SpUnit.isUnitType(type, 0x200000000L)) {
                return Float.NaN;
            }
            factor = PackedTextUnit.getFloatValue(l);
        }
        return factor * f;
    }
}
