package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Material's bottom-sheet dialog as the Ask Zia action sheet builds it. {@link #enableEdgeToEdge} is the
 * theme's enableEdgeToEdge flag its owner reads after construction; the library reads the same attribute
 * itself in its constructor (see {@link #getEdgeToEdgeEnabled()}), so this field only mirrors it.
 */
public class EdgeSheetDialog extends BottomSheetDialog {
    public boolean enableEdgeToEdge;

    public EdgeSheetDialog(Context context, int theme) {
        super(context, theme);
        this.enableEdgeToEdge = getEdgeToEdgeEnabled();
    }
}
