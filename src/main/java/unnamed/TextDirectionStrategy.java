/*
 * Sets the StaticLayout.Builder's text direction for a TextView. The heuristic comes from
 * AutoSizeHelper.invokeWithDefault under the name getTextDirectionHeuristic, with FIRSTSTRONG_LTR
 * passed as the default.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextDirectionStrategy extends TextLayoutConfig {
    @Override
    public void applyLayout(StaticLayout.Builder builder, TextView view) {
        TextDirectionHeuristic textDirectionHeuristic;
        textDirectionHeuristic = (TextDirectionHeuristic) AutoSizeHelper.invokeWithDefault("getTextDirectionHeuristic", view, TextDirectionHeuristics.FIRSTSTRONG_LTR);

        builder.setTextDirection(textDirectionHeuristic);
    }
}
