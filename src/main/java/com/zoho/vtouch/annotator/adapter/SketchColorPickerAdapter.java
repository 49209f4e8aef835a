/*
 * Pages a color chooser: a grid page of stock and recently used colors, and a page holding the
 * ColorPicker; on a tablet outside the settings view a single page shows both side by side.
 * instantiateItem inflates each page and points the shared view fields at it, and loadColors fills
 * the grids with two NoteColorsAdapters built from ScribblePreferencesUtil. Selection across the
 * two grids is exclusive. Calls that arrive before the adapters exist (setGridColor,
 * removeGridColorSelect) are stored as flags and replayed by loadColors. Grid clicks push the
 * color to the picker and the listener, and setRecentColors keeps the saved recent list
 * newest-first.
 */
package com.zoho.vtouch.annotator.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zoho.scribble.ScribblePreferencesUtil;
import com.zoho.vtouch.annotator.ColorPicker;
import com.zoho.vtouch.annotator.R;
import com.zoho.vtouch.annotator.views.CircularView;

import java.util.List;

public class SketchColorPickerAdapter extends PagerAdapter implements AdapterView.OnItemClickListener {

    private Context context;
    private CircularView colorPreview;
    private ColorPicker colorPickerView;
    private ColorPicker.ColorChangeListener mListener;
    private LinearLayout gridViewLayout;
    private FrameLayout colorPickerViewLayout;
    /**
     * isSettingView changes the page count and layout; setGridColor and removeGridColorSelect flag
     * work to redo once loadColors has built the adapters.
     */
    private boolean isDefault, isSettingView, removeGridColorSelect, setGridColor;
    private GridView recentColors, gridView;
    /**
     * Each instantiateItem overwrites the plain view fields with the newest page, so the _original
     * copies keep the recent-color views of the page that shows the grid, which the hide and show
     * helpers use.
     */
    private View recentColorsDivider, recentColorsDivider_original, recentColors_original, recentColorText, recentColorText_original;
    private NoteColorsAdapter noteColorsAdapter, recentColorAdapter;
    /**
     * color is assigned only by setGridColor while the adapters are missing; it seeds the picker
     * and the preview.
     */
    private int recentPosition, color;
    private View viewItem;
    private boolean isTablet, isDialogFragment;
    private ScribblePreferencesUtil scribblePreferencesUtil;
    private boolean gridTickEnabled;


    public SketchColorPickerAdapter(Context context, ColorPicker.ColorChangeListener mListener, boolean isDialogFragment) {
        this.context = context;
        this.isDialogFragment = isDialogFragment;
        this.mListener = mListener;
        isTablet = false;
        scribblePreferencesUtil = ScribblePreferencesUtil.getInstance();
    }

    /**
     * One combined page on a tablet outside settings, otherwise a grid page and a picker page.
     */
    @Override
    public int getCount() {
        if (isTablet && !isSettingView) {
            return 1;
        } else {
            return 2;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        viewItem = inflater.inflate(R.layout.sketch_colorpicker_pager_item, container, false);
        gridViewLayout = viewItem.findViewById(R.id.color_grid_layout);
        colorPickerViewLayout = viewItem.findViewById(R.id.color_picker_layout);
        colorPickerView = viewItem.findViewById(R.id.color_picker);
        gridView = viewItem.findViewById(R.id.color_grid_view);
        colorPreview = viewItem.findViewById(R.id.default_note_color_preview);
        recentColors = viewItem.findViewById(R.id.color_recently_used_grid);
        recentColorText = viewItem.findViewById(R.id.recently_used_text);
        recentColorsDivider = viewItem.findViewById(R.id.recently_used_colors_divider);
        // Only the grid-bearing page (position 0, or the single tablet page) is recorded, so
        // inflating the picker page later does not redirect the recent-color visibility calls.
        if ((isTablet && !isSettingView) || (position == 0)) {
            recentColors_original = recentColors;
            recentColorsDivider_original = recentColorsDivider;
            recentColorText_original = recentColorText;
        }

        if (isTablet && !isSettingView) {
            gridViewLayout.setVisibility(View.VISIBLE);
            gridView.setOnItemClickListener(this);
            recentColors.setOnItemClickListener(this);
            loadColors();
            setColorPickerViewShow();
            setTabletView();
            container.addView(viewItem);
        } else {
            // Page 1 shows only the picker; page 0 shows only the grids and is the one that builds
            // their adapters.
            if (position == 1) {
                gridViewLayout.setVisibility(View.GONE);
                setColorPickerViewShow();
                container.addView(viewItem);
            } else {
                gridViewLayout.setVisibility(View.VISIBLE);
                setColorPickerViewHide();
                gridView.setOnItemClickListener(this);
                recentColors.setOnItemClickListener(this);
                loadColors();
                container.addView(viewItem);
            }
        }

        return viewItem;
    }

    private void setColorPickerViewShow() {
        colorPickerViewLayout.setVisibility(View.VISIBLE);
        colorPickerView.setVisibility(View.VISIBLE);
        colorPickerView.setOnColorChangeListener(mListener);
        // Uses the stored color field, which keeps its default 0 unless a setGridColor call came
        // before the adapters were built.
        colorPickerView.setColor(color);
    }

    private void setColorPickerViewHide() {
        colorPickerViewLayout.setVisibility(View.GONE);
        colorPickerView.setVisibility(View.GONE);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    private void hideRecentColorsViews() {
        recentColors_original.setVisibility(View.GONE);
        recentColorsDivider_original.setVisibility(View.GONE);
        recentColorText_original.setVisibility(View.GONE);
    }

    private void showRecentColorsView() {
        recentColors_original.setVisibility(View.VISIBLE);
        recentColorsDivider_original.setVisibility(View.VISIBLE);
        recentColorText_original.setVisibility(View.VISIBLE);
    }

    /**
     * Both adapters are rebuilt on each call with ticks on and border highlighting off, dropping
     * any earlier selection, so the pending flags are replayed afterwards.
     */
    private void loadColors() {
        List<Integer> stockColorsList = scribblePreferencesUtil.getStockNoteColors(context);
        noteColorsAdapter = new NoteColorsAdapter(context, stockColorsList, true, false, isDialogFragment);
        gridView.setAdapter(noteColorsAdapter);
        List<Integer> recentColorsList = scribblePreferencesUtil.getRecentColors(context);
        recentColorAdapter = new NoteColorsAdapter(context, recentColorsList, true, false, isDialogFragment);
        recentColors.setAdapter(recentColorAdapter);
        if (recentColorsList.size() == 0) {
            hideRecentColorsViews();
        } else {
            showRecentColorsView();
        }
        // Replays a selection requested before the grids existed; setGridColor resets the flag
        // because the adapters now exist.
        if (setGridColor) {
            setGridColor(color);
        }
        // Replays a cleared selection, hides the picker tick and reapplies the stored tick
        // setting, since the fresh adapters start with ticks enabled.
        if (removeGridColorSelect) {
            removeGridColorSelect();
            showTickInPicker(false);
            setGridTickEnabled(gridTickEnabled);
        }
    }

    /**
     * The stock grid takes priority: a color present in both lists selects the stock cell and
     * clears the recent grid. A color in neither list clears both grids, but only if one of them
     * had a selection. Without adapters the color is kept for loadColors.
     */
    public void setGridColor(int color) {
        if (recentColorAdapter != null && noteColorsAdapter != null) {
            int position = noteColorsAdapter.getPositionForItem(color);
            int recentPosition = recentColorAdapter.getPositionForItem(color);
            if (position != -1) {
                setGridSelectedColor(noteColorsAdapter.getPositionForItem(color));
            } else if (recentPosition != -1) {
                setRecentGridSelectedColor(recentColorAdapter.getPositionForItem(color));
            } else {
                if (noteColorsAdapter.getSelectedPosition() != -1 || recentColorAdapter.getSelectedPosition() != -1) {
                    setGridSelectedColor(-1);
                }
            }
            setGridColor = false;
        } else {
            this.color = color;
            setGridColor = true;
        }
    }

    /**
     * Selecting in one grid always clears the other, so at most one cell is selected across both.
     */
    public void setGridSelectedColor(int position) {
        noteColorsAdapter.setSelectedPosition(position);
        recentColorAdapter.setSelectedPosition(-1);
    }

    public void setRecentGridSelectedColor(int position) {
        recentColorAdapter.setSelectedPosition(position);
        noteColorsAdapter.setSelectedPosition(-1);
    }

    public void removeGridColorSelect() {
        if (recentColorAdapter != null && noteColorsAdapter != null) {
            recentColorAdapter.setSelectedPosition(-1);
            noteColorsAdapter.setSelectedPosition(-1);
            removeGridColorSelect = false;
        } else {
            removeGridColorSelect = true;
        }
    }

    /**
     * tick_image is looked up on viewItem, the most recently inflated page, whichever page that
     * is.
     */
    public void showTickInPicker(boolean show) {
        if (viewItem == null) {
            return;
        }
        if (show) {
            viewItem.findViewById(R.id.tick_image).setVisibility(View.VISIBLE);
        } else {
            viewItem.findViewById(R.id.tick_image).setVisibility(View.GONE);
        }
    }

    /**
     * The value is kept so loadColors can reapply it; the adapters only redraw with it at their
     * next refresh, such as a selection change.
     */
    public void setGridTickEnabled(boolean show) {
        gridTickEnabled = show;
        if (recentColorAdapter != null && noteColorsAdapter != null) {
            recentColorAdapter.setIsTickEnabled(show);
            noteColorsAdapter.setIsTickEnabled(show);
        }
    }

    /**
     * Equal weight 1 with zero width splits the row evenly between picker and grid.
     */
    private void setTabletView() {
        if (isTablet) {
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            colorPickerViewLayout.setLayoutParams(mLayoutParams);
            gridViewLayout.setLayoutParams(mLayoutParams);
        }

    }

    /**
     * The grid's view id tells which list was clicked; the listener's last argument is false for a
     * stock color and true for a recent one.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (adapterView.getId() == R.id.color_grid_view) {
            setGridSelectedColor(position);
            colorPickerView.setColor(noteColorsAdapter.getItem(position));
            if (mListener != null) {
                mListener.onColorChange(noteColorsAdapter.getItem(position), false, false);
            }
        } else if (adapterView.getId() == R.id.color_recently_used_grid) {
            recentPosition = position;
            setRecentGridSelectedColor(position);
            colorPickerView.setColor(recentColorAdapter.getItem(position));
            if (mListener != null) {
                mListener.onColorChange(recentColorAdapter.getItem(position), false, true);
            }
        }
    }

    /**
     * Updates the grid selection (or defers it) and, once the picker exists, moves the picker too.
     */
    public void setColor(int color) {
        setGridColor(color);
        if (colorPickerView != null) {
            colorPickerView.setColor(color);
        }
    }

    /**
     * Reuses the existing adapter with the reloaded list and toggles the recent-colors views to
     * match its size.
     */
    public void refreshRecentColors() {
        if (recentColorAdapter != null) {
            List<Integer> recentColorsList = scribblePreferencesUtil.getRecentColors(context);
            recentColorAdapter.setNoteColors(recentColorsList);
            recentColorAdapter.notifyDataSetChanged();
            if (recentColorsList.size() == 0) {
                hideRecentColorsViews();
            } else {
                showRecentColorsView();
            }
        }
    }

    /**
     * The (Integer) cast picks remove(Object), so the color value is removed rather than an index.
     * Example with 6 columns and a full list [A,B,C,D,E,F]: adding G drops F and gives
     * [G,A,B,C,D,E]; adding C instead moves it to the front. When removed is true only the value
     * removal runs before the same insert at index 0.
     */
    public void setRecentColors(int color, boolean removed) {
        List<Integer> recentColorsList = scribblePreferencesUtil.getRecentColors(context);
        if (removed) {
            recentColorsList.remove((Integer) color);
        } else {
            int maxColorCount = context.getResources().getInteger(R.integer.note_color_column_counts);
            if (recentColorsList.contains(color)) {
                recentColorsList.remove((Integer) color);
            } else if (recentColorsList.size() == maxColorCount) {
                recentColorsList.remove(maxColorCount - 1);
            }
        }
        recentColorsList.add(0, color);
        scribblePreferencesUtil.saveSketchRecentColors(context, recentColorsList);
    }

    /**
     * Before the picker exists this only sets flags, and isSettingView switches a tablet to two
     * pages. Afterwards the picker gets weight 4, the row is right-aligned with 40 pixels of right
     * padding, and the preview circle shows the stored color.
     */
    public void setDefaultColorView() {
        if (colorPickerView == null) {
            isDefault = true;
            isSettingView = true;
        } else {
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 4);
            colorPickerView.setLayoutParams(mLayoutParams);
            LinearLayout mLinearLayout = viewItem.findViewById(R.id.color_picker_linear_layout);
            mLinearLayout.setGravity(Gravity.RIGHT);
            viewItem.findViewById(R.id.color_picker_linear_layout).setPadding(0, 0, 40, 0);
            colorPreview.setVisibility(View.VISIBLE);
            colorPreview.setBackgroundCircleColor(color);
            isDefault = false;
        }

    }

    /**
     * Does nothing until a page has been inflated and the preview view found.
     */
    public void setColorPreview(int color) {
        if (colorPreview != null) {
            colorPreview.setBackgroundCircleColor(color);
        }
    }
}
