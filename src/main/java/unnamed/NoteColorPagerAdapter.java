package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The hand-draw screen's tool pager (the annotator's own ScribbleFragment has it as MyPagerAdapter):
 * one page, a BrushFragment, which shows the attach-file icons only when isNeedAttachFileIcons is
 * true (no file was opened).
 */
public final class NoteColorPagerAdapter extends FragmentPagerAdapter {
    public final boolean isNeedAttachFileIcons;

    public NoteColorPagerAdapter(FragmentManager fm, boolean isNeedAttachFileIcons) {
        super(fm);
        this.isNeedAttachFileIcons = isNeedAttachFileIcons;
    }

    @Override
    public Fragment getItem(int pos) {
        // There is only one page, so pos is not read.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isNeedAttachFileIcons", isNeedAttachFileIcons);
        BrushFragment brushFragment = new BrushFragment();
        brushFragment.setArguments(arguments);
        return brushFragment;
    }

    @Override
    public int getCount() {
        return 1;
    }
}
