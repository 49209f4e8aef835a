package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
	@Override
	public final void onShow(DialogInterface dialogInterface) {
		// Posting with zero delay runs the task after onShow returns, on this thread's looper.
		new Handler().postDelayed((new TaskRunnable(dialogInterface, 21)), 0L);
	}
}
