/*
 * Holds a static table of 33 font name pairs. Each name is a lowercase font name ending in a style
 * suffix such as _regular, _bold, _italic or _bolditalic, and each pair repeats that same name as
 * both key and value. The table is built once, when the class is initialised, and is exposed
 * through the public fontMap field, so callers read it without any setup call.
 */
package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class FontAliases {
    /**
     * Raw Map type, so callers must cast the keys and values they read. The field is final and is
     * set only in the static block below.
     */
    public static final Map fontMap;

    static {
        // Key and value are identical in every pair, so "arimo_bold" is paired with "arimo_bold".
        // Not every name has every suffix: oswald has only _regular and _bold, so "oswald_italic"
        // appears nowhere in the table.
        Pair pair = new Pair("arimo_regular", "arimo_regular");
        Pair pair2 = new Pair("arimo_bold", "arimo_bold");
        Pair pair3 = new Pair("arimo_italic", "arimo_italic");
        Pair pair4 = new Pair("arimo_bolditalic", "arimo_bolditalic");
        Pair pair5 = new Pair("comicneue_regular", "comicneue_regular");
        Pair pair6 = new Pair("comicneue_bold", "comicneue_bold");
        Pair pair7 = new Pair("dejavusans_regular", "dejavusans_regular");
        Pair pair8 = new Pair("dejavusans_bold", "dejavusans_bold");
        Pair pair9 = new Pair("firasansregular_regular", "firasansregular_regular");
        Pair pair10 = new Pair("firasansregular_bold", "firasansregular_bold");
        Pair pair11 = new Pair("firasansregular_italic", "firasansregular_italic");
        Pair pair12 = new Pair("heuristica_regular", "heuristica_regular");
        Pair pair13 = new Pair("heuristica_bold", "heuristica_bold");
        Pair pair14 = new Pair("heuristica_italic", "heuristica_italic");
        Pair pair15 = new Pair("latoregular_regular", "latoregular_regular");
        Pair pair16 = new Pair("latoregular_bold", "latoregular_bold");
        Pair pair17 = new Pair("latoregular_italic", "latoregular_italic");
        Pair pair18 = new Pair("opensans_regular", "opensans_regular");
        Pair pair19 = new Pair("opensans_bold", "opensans_bold");
        Pair pair20 = new Pair("opensans_italic", "opensans_italic");
        Pair pair21 = new Pair("opensans_bolditalic", "opensans_bolditalic");
        Pair pair22 = new Pair("oswald_regular", "oswald_regular");
        Pair pair23 = new Pair("oswald_bold", "oswald_bold");
        Pair pair24 = new Pair("raleway_regular", "raleway_regular");
        Pair pair25 = new Pair("raleway_bold", "raleway_bold");
        Pair pair26 = new Pair("raleway_italic", "raleway_italic");
        Pair pair27 = new Pair("texgyrecursor_regular", "texgyrecursor_regular");
        Pair pair28 = new Pair("texgyrecursor_bold", "texgyrecursor_bold");
        Pair pair29 = new Pair("texgyrecursor_italic", "texgyrecursor_italic");
        Pair pair30 = new Pair("texgyrecursor_bolditalic", "texgyrecursor_bolditalic");
        Pair pair31 = new Pair("ubuntu_regular", "ubuntu_regular");
        Pair pair32 = new Pair("ubuntu_bold", "ubuntu_bold");
        Pair pair33 = new Pair("ubuntu_italic", "ubuntu_italic");
        // All 33 pairs go to MapsKt.H0 in declaration order. A new entry must be declared as a
        // pair above and also added to this array, or it is left out.
        fontMap = MapsKt.H0(new Pair[]{pair, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9, pair10, pair11, pair12, pair13, pair14, pair15, pair16, pair17, pair18, pair19, pair20, pair21, pair22, pair23, pair24, pair25, pair26, pair27, pair28, pair29, pair30, pair31, pair32, pair33});
    }
}
