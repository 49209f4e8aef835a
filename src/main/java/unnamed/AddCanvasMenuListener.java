package unnamed;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import com.zoho.zadashboards.R;

/**
 * The add-canvas button's context menu (BrushFragment), as the annotator's BrushesFragment builds it: a camera and a
 * gallery choice, each forwarded to the tool listener with the add-canvas button as the view and the menu id.
 */
public final class AddCanvasMenuListener implements View.OnCreateContextMenuListener {
    public final BrushFragment fragment;

    public AddCanvasMenuListener(BrushFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        MenuItem cameraChoice = menu.add(R.string.general_camera);
        cameraChoice.setOnMenuItemClickListener(item -> {
            fragment.toolListener.selectBrush(fragment.addCanvasButton, R.id.camera);
            return true;
        });

        MenuItem photosChoice = menu.add(R.string.gallery);
        photosChoice.setOnMenuItemClickListener(item -> {
            fragment.toolListener.selectBrush(fragment.addCanvasButton, R.id.photos);
            return true;
        });
    }
}
