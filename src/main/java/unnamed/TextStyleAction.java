/*
 * Adapts a no-argument Kotlin function to one of four ComposerViewKt calls on the stored
 * TextStyleState, chosen by a kind fixed at construction.
 */
package unnamed;

import com.zoho.dashboards.comments.views.ComposerViewKt;
import com.zoho.dashboards.comments.views.TextStyleState;

import kotlin.jvm.functions.Function0;

public final class TextStyleAction implements Function0 {
    public final int kind;
    public final TextStyleState state;

    public TextStyleAction(TextStyleState textStyleState, int i) {
        this.kind = i;
        this.state = textStyleState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        TextStyleState state = this.state;
        // Kinds 0, 1 and 2 map to e, m and x; any other value, such as 3 or -1, calls s.
        switch (kind) {
            case 0:
                return ComposerViewKt.e(state);
            case 1:
                return ComposerViewKt.m(state);
            case 2:
                return ComposerViewKt.x(state);
            default:
                return ComposerViewKt.s(state);
        }
    }
}
