/*
 * Abstract View base that implements LayerInfo; loading the class builds a SharedLambda with
 * argument 4 and discards it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseView extends View implements LayerInfo {
    public static final int defaultCode = 0;

    static {
        new SharedLambda(4);
    }

    public BaseView(Context context) {
        super(context);
    }
}
