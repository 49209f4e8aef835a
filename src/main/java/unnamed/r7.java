/*
 * Margin layout params with an extra int priority that defaults to 0. Only the constructor that
 * takes another r7 carries priority over. The other three constructors, including the one taking
 * generic LayoutParams, leave it at 0 even when that argument is itself an r7.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class r7 extends ViewGroup.MarginLayoutParams {
    public int priority;

    public r7(r7 params) {
        super((ViewGroup.MarginLayoutParams) params);
        this.priority = 0;
        this.priority = params.priority;
    }

    public r7(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.priority = 0;
    }

    public r7(int width, int height) {
        super(width, height);
        this.priority = 0;
    }

    public r7(ViewGroup.LayoutParams params) {
        super(params);
        this.priority = 0;
    }
}
