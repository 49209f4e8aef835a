/*
 * Base class for applying TextView settings to a StaticLayout.Builder; horizontal scrolling is
 * read reflectively and falls back to false.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public abstract class TextLayoutConfig {
   public abstract void applyLayout(StaticLayout.Builder builder, TextView view);

   public boolean isHorizontallyScrolling(TextView view) {
      return (Boolean) TextViewReflection.invokeOrDefault("getHorizontallyScrolling", view, Boolean.FALSE);
   }
}
