package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
	@Override
	public final void onShow(DialogInterface dialogInterface) {
		// Posting with zero delay runs the task after onShow returns, on this thread's looper.
		// (TaskRunnable case 21's body as a plain Runnable: the sheet opens fully expanded.)
		new Handler().postDelayed(() -> com.google.android.material.bottomsheet.BottomSheetBehavior.from((android.widget.FrameLayout) ((com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface).findViewById(com.zoho.zadashboards.R.id.design_bottom_sheet)).setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED), 0L);
	}
}
