/*
 * Composable content as a Function2. When Compose invokes it with a Composer and a changed-flags
 * int, it renders one of two rows from the stored label, flags, click handlers and level. It
 * returns whatever the row function returns.
 */
package unnamed;

import com.zoho.dashboards.shareview.views.AccessPermissionPrivateURLKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

// mode 0 renders the access permission row, mode 1 the private URL row
public final class PrivateUrlPermissionFunction implements Function2 {
    public final int mode;
    public final String tag;
    public final boolean enabled;
    public final boolean visible;
    public final Function1 onLongClick;
    public final Function1 onClick;
    public final int level;

    /**
     * Argument order picks the mode: (String, boolean, boolean, Function1, Function1, int) builds
     * mode 1.
     */
    public PrivateUrlPermissionFunction(final String a, final boolean b, final boolean b2, final Function1 onClick, final Function1 onLongClick, final int level) {
        this.mode = 1;
        this.tag = a;
        this.enabled = b;
        this.visible = b2;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.level = level;
    }

    /**
     * (String, boolean, Function1, boolean, Function1, int) builds mode 0. Both rows receive the
     * same six stored values in the same order.
     */
    public PrivateUrlPermissionFunction(final String a, final boolean b, final Function1 onClick, final boolean b2, final Function1 onLongClick, final int level) {
        this.mode = 0;
        this.tag = a;
        this.enabled = b;
        this.onClick = onClick;
        this.visible = b2;
        this.onLongClick = onLongClick;
        this.level = level;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Any mode other than 0 renders the private URL row. o must be a Composer and o2 a
        // non-null Integer, or the cast or unboxing throws.
        switch (this.mode) {
            case 0: {
                final Composer composer = (Composer)o;
                final int changedParam = (Integer)o2;
                return AccessPermissionPrivateURLKt.accessPermissionRow(this.tag, this.enabled, this.onClick, this.visible, this.onLongClick, this.level, composer, changedParam);
            }
            default: {
                final Composer composer = (Composer)o;
                final int changedParam = (Integer)o2;
                return AccessPermissionPrivateURLKt.privateUrlRow(this.tag, this.enabled, this.onClick, this.visible, this.onLongClick, this.level, composer, changedParam);
            }
        }
    }
}
