/*
 * Holds three shared font family constants; the two named ones each pair a family name with a
 * second descriptive string.
 */
package unnamed;

public abstract class FontFamilies {

    public static final DefaultFontFamily systemDefault = new DefaultFontFamily();

    public static final NamedFontFamily sansSerif = new NamedFontFamily("sans-serif", "FontFamily.SansSerif");

    public static final NamedFontFamily monospace = new NamedFontFamily("monospace", "FontFamily.Monospace");
}
