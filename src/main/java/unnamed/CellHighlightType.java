/*
 * Lists the kinds of highlight a table cell can take, with none as the fallback constant, and
 * exposes a lazily built serializer for them.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Serializable2
public enum CellHighlightType {
   number,
   positiveNumber,
   negativeNumber,
   columnName,
   keyValueText,
   dateHighlight,
   none;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   public static final CellHighlightTypeCompanion Companion = new CellHighlightTypeCompanion();
   /**
    * PUBLICATION mode lets concurrent first callers each build a serializer, but all of them then
    * get the single stored instance; the serial name is the fully qualified enum name.
    */
   private static final Lazy<kotlinx.serialization.KSerializer<CellHighlightType>> cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> kotlinx.serialization.internal.EnumsKt.createSimpleEnumSerializer("unnamed.CellHighlightType", values()));

   public static final Lazy getCachedSerializer() {
      return cachedSerializer$delegate;
   }

   private CellHighlightType() {
   }
}
