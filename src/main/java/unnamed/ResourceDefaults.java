/*
 * Holds spacing and padding constants and builds an ItemColors set once per TextStyleCache.
 * getCachedMetrics resolves six color tokens against the cache and applies the matching disabled
 * opacity to the last three. It stores the result in cache.cachedItemColors, so later calls with
 * the same cache return that same object.
 */
package unnamed;

public abstract class ResourceDefaults {
   public static final float DEFAULT_SPACING;
   public static final EdgePadding DEFAULT_PADDING;

   static {
      DEFAULT_SPACING = DefaultTokens.strokeWidth;
      DEFAULT_PADDING = new EdgePadding(12.0F, 0.0F, 12.0F, 0.0F);
   }

   public static ItemColors getCachedMetrics(TextStyleCache cache) {
      ItemColors colors = cache.cachedItemColors;
      // A null field means the colors have not been built yet. Once the field is set, this method
      // returns it and never resolves the tokens again.
      if (colors == null) {
         long primary = LocalTextStyle.resolveColor(cache, ItemColorTokens.primaryColor);
         long secondary = LocalTextStyle.resolveColor(cache, ItemColorTokens.secondaryColor);
         long tertiary = LocalTextStyle.resolveColor(cache, ItemColorTokens.tertiaryColor);
         long disabledPrimary = LocalTextStyle.resolveColor(cache, ItemColorTokens.disabledPrimaryColor);
         // Each disabled color is its resolved token color with the matching disabled opacity
         // applied through withAlpha. The three enabled colors keep the alpha they resolve to.
         disabledPrimary = BoxedIntValue.withAlpha(ItemColorTokens.disabledPrimaryOpacity, disabledPrimary);
         long disabledSecondary = LocalTextStyle.resolveColor(cache, ItemColorTokens.disabledSecondaryColor);
         disabledSecondary = BoxedIntValue.withAlpha(ItemColorTokens.disabledSecondaryOpacity, disabledSecondary);
         long disabledTertiary = LocalTextStyle.resolveColor(cache, ItemColorTokens.disabledTertiaryColor);
         colors = new ItemColors(primary, secondary, tertiary, disabledPrimary, disabledSecondary, BoxedIntValue.withAlpha(ItemColorTokens.disabledTertiaryOpacity, disabledTertiary));
         cache.cachedItemColors = colors;
      }

      return colors;
   }
}
