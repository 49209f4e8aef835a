/*
 * A layout that closes a dialog fragment on Back before the input method sees the key; the dialog
 * sits in a static field set by setActivity.
 */
package com.zoho.ask.zia.analytics.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

public class ZRelativeLayout extends RelativeLayout {

	/**
	 * Shared by all instances, so the last setActivity call wins, and null turns the Back handling
	 * off.
	 */
	public static DialogFragment activity;

	public ZRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ZRelativeLayout(Context context) {
		super(context);
	}


	public static void setActivity(DialogFragment dialog) {
		activity = dialog;
	}

	/**
	 * A down event with no repeat starts tracking and is consumed; the matching up that wasn't
	 * canceled dismisses the dialog; anything else goes to the superclass.
	 */
	@Override
	public final boolean dispatchKeyEventPreIme(KeyEvent event) {
		if (activity != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			KeyEvent.DispatcherState keyDispatcherState = getKeyDispatcherState();
			if (keyDispatcherState != null) {
				if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
					keyDispatcherState.startTracking(event, this);
					return true;
				} else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled() && keyDispatcherState.isTracking(event)) {
					activity.dismiss();
					return true;
				}
			}
		}
		return super.dispatchKeyEventPreIme(event);
	}

}
