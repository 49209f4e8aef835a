/*
 * Abstract ConstraintLayout base that also implements LayoutComponent and is built from a Context
 * alone, passing no attribute set.
 */
package unnamed;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutComponent {
    public static final int DEFAULT = 0;

    protected BaseConstraintLayout(Context context) {
        super(context);
    }
}
