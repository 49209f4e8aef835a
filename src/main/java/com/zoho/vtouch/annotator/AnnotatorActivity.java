package com.zoho.vtouch.annotator;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zoho.zadashboards.R;

import java.lang.ref.WeakReference;

import unnamed.AnnotatorSettings;
import unnamed.ComposeUtils;
import unnamed.ConfirmDialogFragment;
import unnamed.HandDrawNoteFragment;
import unnamed.ReportUtils;
import unnamed.StrokeRecord;

/**
 * AnnotationActivity contains the HandDrawNoteFragment fragment which is used to collect drawing input from the user.
 */
public class AnnotatorActivity extends AppCompatActivity
{

    /**
     * <p>
     * <code>AnnotatorActivity</code> is responsible for adding <code>HandDrawNoteFragment</code> to the layout.
     * </p>
     * @param savedInstanceState It is a mapping from String keys to various Parcelable values.
     */

    @Override
	public final void onCreate(Bundle savedInstanceState) {

    	// Window features must be requested before the window content is created, so this call
    	// precedes super.onCreate and setContentView.
    	supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		super.onCreate(savedInstanceState);

		Bundle extras = getIntent().getBundleExtra("extrasKey");
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Applies the caller's theme before the layout is inflated so the views pick it up.
        setTheme(extras.getInt("themeResource") );

        // Tablets are locked to whichever orientation the screen is in now; other devices are
        // always locked to portrait.
        if(ComposeUtils.isTablet(this))
        {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

            int rotation= wm.getDefaultDisplay().getRotation();
            int requiredOrientation;
            // Maps configuration orientation plus rotation to a fixed orientation, keeping
            // reversed variants. For example, landscape at ROTATION_270 gives REVERSE_LANDSCAPE,
            // and an undefined orientation falls back to LANDSCAPE.
            switch( getResources().getConfiguration().orientation)
            {
                case Configuration.ORIENTATION_PORTRAIT:
                    requiredOrientation= (rotation==Surface.ROTATION_0||rotation==Surface.ROTATION_270)?ActivityInfo.SCREEN_ORIENTATION_PORTRAIT: ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;

                    break;
                case Configuration.ORIENTATION_LANDSCAPE:
                    requiredOrientation= (rotation==Surface.ROTATION_0||rotation==Surface.ROTATION_90)?ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE: ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;

                    break;
                default:
                    requiredOrientation= ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

                    break;
            }

            setRequestedOrientation(requiredOrientation);


        }
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_annotator);


		// Only on first creation. After recreation the fragment manager restores the fragment and
		// its arguments, so adding it again would stack a second copy.
		if (savedInstanceState == null)
        {
				HandDrawNoteFragment scribbleFragment= new HandDrawNoteFragment();

				 Bundle extra = new Bundle();

				 // Copies these keys unchanged from the "extrasKey" bundle, and the fragment reads
				 // them by the same names. A key missing from the intent arrives as false, 0 or
				 // null.
				 extra.putBoolean( "isScribbleFile", extras.getBoolean("isScribbleFile") );
				 extra.putString( "fileUri", extras.getString("fileUri") );
				 extra.putString( "fileName", extras.getString("fileName") );
				 extra.putString( "tempPath", extras.getString("tempPath") );
				 extra.putInt( "attachmentIndex", extras.getInt("attachmentIndex") );
				 extra.putString( "fileProviderAuthority", extras.getString("fileProviderAuthority") );
				 extra.putString( "attachmentCacheDirPath", extras.getString("attachmentCacheDirPath") );
                 extra.putInt("statusColorResource",extras.getInt("statusColorResource"));
                 extra.putInt("anccentColorResource",extras.getInt("anccentColorResource"));
                 extra.putInt("cancelIcon",extras.getInt("cancelIcon"));

				 scribbleFragment.setArguments(extra);

				// A finishing activity gets no fragment transaction.
				if (isFinishing())
				{
					return;
				}
				FragmentManager fragmentManager = getSupportFragmentManager();
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				scribbleFragment.setMenuVisibility(true);
				fragmentTransaction.add(R.id.scribbleFragment, scribbleFragment, "scribbleFrag");
				fragmentTransaction.addToBackStack(null);
				// Does not throw if state was already saved, but the add may then be lost.
				fragmentTransaction.commitAllowingStateLoss();
        }

    }



    /**
     * <p>
     * Overriding the onBackPressed to check the paint view is edited or not. If edited then asking for an alert message, if the user want to discard the changes or not.
     * </p>
     */

	@Override
    public final void onBackPressed()
	{
		// Back has three outcomes. An open colour picker is closed; unsaved drawing asks for
		// confirmation; otherwise the activity finishes. A last undo record with strokeType 88
		// does not count as an edit by itself.
		HandDrawNoteFragment handDrawFragment=(HandDrawNoteFragment) getSupportFragmentManager().findFragmentByTag("scribbleFrag");

        if(handDrawFragment.isColorPickerShown){
            handDrawFragment.blackShadowLayout.setVisibility(View.GONE);
            handDrawFragment.finishColorPicker(true);

        }
        else if( (!handDrawFragment.paintView.undoStrokes.isEmpty() && ((StrokeRecord) ReportUtils.getFromEnd(handDrawFragment.paintView.undoStrokes,1)).action !=88) ||
                handDrawFragment.paintView.cachedBitmap !=null ||
                ((handDrawFragment.fileUri ==null) && handDrawFragment.paintView.bitmapAttached)){
            ConfirmDialogFragment dialogFragment=new ConfirmDialogFragment();
            dialogFragment.titleResId = -1;
            dialogFragment.messageResId = -1;
            dialogFragment.requestCode = -1;
            // The dialog reports back to the fragment through a weak reference, so it does not
            // keep the fragment alive.
            dialogFragment.parentRef = new WeakReference<>(handDrawFragment);
            dialogFragment.titleResId = R.string.discard_title;
            dialogFragment.messageResId = R.string.discard_message;
            dialogFragment.requestCode = 1;
            dialogFragment.show(handDrawFragment.getChildFragmentManager(),"dialog");

        }else {
            ActivityCompat.finishAfterTransition(handDrawFragment.hostActivity);
        }


	}

    /**
     * <p>
     * Overriding the onActivityResult to forward the result to the scribble fragment.
     * </p>
     * @param requestCode getting a callback intent it was called from startActivity with request code
     * @param resultCode the result code ids whether the intent function/code was succeed or failed.
     * @param data It returns the Intent data
     */

    @Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // The result is passed on only while the fragment exists; otherwise it goes only to the
        // superclass.
        if(getSupportFragmentManager().findFragmentByTag("scribbleFrag")!=null)
		    ((HandDrawNoteFragment)getSupportFragmentManager().findFragmentByTag("scribbleFrag")).onActivityResult(requestCode, resultCode, data);

	}

    /**
     * <p>
     * Overriding the onOptionsItemSelected so that the done item gets the default handling and every other item acts as back.
     * </p>
     * @param item It returns the selected MenuItem object.
     */

    @Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Only done_menu gets default handling. Home and every other item go through
		// onBackPressed, including its discard confirmation.
		if (item.getItemId() == R.id.done_menu)
		{
				return super.onOptionsItemSelected(item);
		}
				onBackPressed();
				return true;
	}


	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Drops the static settings instance so it does not outlive this activity; later readers
		// see null.
		AnnotatorSettings.instance = null;

	}

}
