package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsDispatcher {

    public static WindowInsets dispatchInsets(View view, WindowInsets insets) {
        // Reading the field makes sure StartupHolder is initialized.
        int defaultIndex = StartupHolder.DEFAULT_INDEX;
        // The insets go to the view unchanged, and its result is returned as-is.
        return view.dispatchApplyWindowInsets(insets);
    }
}
