/*
 * A Compose restart lambda for a filter-editor overlay: it captures the state, change callback,
 * content and change flags, and when invoked with a Composer and an int it calls one of two
 * rendering functions with them and returns that result. The variant field picks the function.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import com.zoho.dashboards.zdfeature.filter.ui.FilterSectionKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterSectionLambda implements Function2 {
   // Selects which composable this lambda re-invokes.
   public final int variant;
   public final FilterState state;
   public final Function1 onChange;
   public final Function2 content;
   /**
    * Forwarded unchanged as the captured change flags, apart from the flags given at invoke time.
    */
   public final int changed;

   public FilterSectionLambda(FilterState state, Function1 onChange, Function2 content, int changed, int variant) {
      this.variant = variant;
      this.state = state;
      this.onChange = onChange;
      this.content = content;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      Function2 contentLambda;
      Composer composer;
      int flags;
      switch(this.variant) {
      // Only 0 selects renderFilterEditorSheetOverlay; every other value, not just 1, reaches
      // renderFilterEditorSheetOverlayEntry.
      case 0:
         composer = (Composer)composerArg;
         // The second argument is unboxed from Integer, so a null or non-Integer argument throws.
         flags = (Integer)flagsArg;
         contentLambda = this.content;
         return FilterSectionKt.renderFilterEditorSheetOverlay(this.state, this.onChange, contentLambda, this.changed, composer, flags);
      default:
         composer = (Composer)composerArg;
         flags = (Integer)flagsArg;
         contentLambda = this.content;
         return FilterSectionKt.renderFilterEditorSheetOverlayEntry(this.state, this.onChange, contentLambda, this.changed, composer, flags);
      }
   }
}
