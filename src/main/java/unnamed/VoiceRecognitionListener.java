/*
 * Speech recognition callbacks that drive a ZiaQueryFragment's voice query. When ready, the query
 * box shows a listening hint in the theme color and the ripple animation starts. Partial results
 * show the best guess live, and final results send the best guess as a query and clear the box.
 * Errors either restart listening with the stored intent or stop voice input. Callbacks with empty
 * bodies ignore their events.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.util.TypedValue;
import android.widget.TextView;

import com.zoho.ask.zia.analytics.view.RippleBackground;
import com.zoho.ask.zia.analytics.view.RippleBackground.RippleView;
import com.zoho.zadashboards.R;

import java.util.ArrayList;

public final class VoiceRecognitionListener implements RecognitionListener {
   public final ZiaQueryFragment fragment;
   public final Intent intent;

   public VoiceRecognitionListener(ZiaQueryFragment fragment, Intent intent) {
      this.fragment = fragment;
      this.intent = intent;
   }

   @Override
   public final void onBeginningOfSpeech() {
   }

   @Override
   public final void onBufferReceived(byte[] buffer) {
   }

   @Override
   public final void onEndOfSpeech() {
   }

   @Override
   public final void onError(int error) {
      ZiaQueryFragment fragment;
      // Codes 1 to 3 and 5 to 9 stop voice input, and only 4 restarts. Any other code is ignored,
      // leaving the fragment in whatever listening state it had.
      switch (error) {
         case 1:
         case 2:
         case 3:
            fragment = this.fragment;
            ZiaQueryFragment.stopVoiceInput(fragment);
            return;
         case 4:
            // Retry listening with the same intent.
            fragment = this.fragment;
            fragment.speechRecognizer.startListening(this.intent);
            return;
         case 5:
         case 6:
         case 7:
         case 8:
         case 9:
            fragment = this.fragment;
            ZiaQueryFragment.stopVoiceInput(fragment);
            return;
         default:
      }
   }

   @Override
   public final void onEvent(int eventType, Bundle params) {
   }

   @Override
   public final void onPartialResults(Bundle partialResults) {
      TextView queryBox = this.fragment.queryBox;
      // The "results_recognition" key holds candidate strings, best first. A null or
      // empty list puts the listening hint back.
      ArrayList<String> results = partialResults.getStringArrayList("results_recognition");
      if (results == null || results.isEmpty()) {
         queryBox.setHint(R.string.askzia_listening_text);
      } else {
         // Only the top candidate is shown, and it replaces the box text on each update.
         queryBox.setText(results.get(0));
      }
   }

   @Override
   public final void onReadyForSpeech(Bundle params) {
      ZiaQueryFragment fragment = this.fragment;
      fragment.queryBox.setHint(R.string.askzia_voice_listening_text);
      TypedValue value = new TypedValue();
      // The resolved attribute's data is used directly as the color for both text and hint.
      fragment.getContext().getTheme().resolveAttribute(R.attr.askzia_sdk_text_medium_color, value, true);
      fragment.queryBox.setTextColor(value.data);
      fragment.queryBox.setHintTextColor(value.data);
      RippleBackground ripple = fragment.rippleBackground;
      // The animationRunning flag keeps a repeated ready callback from restarting the animator
      // set. Each ripple view is recolored, redrawn and made visible (0 is View.VISIBLE) before
      // the start.
      if (!ripple.animationRunning) {
         for (RippleView view : (ArrayList<RippleView>) ripple.rippleViews) {
            view.owner.paint.setColor(ripple.rippleColor);
            view.invalidate();
            view.requestLayout();
            view.setVisibility(0);
         }

         ripple.animatorSet.start();
         ripple.animationRunning = true;
      }

   }

   @Override
   public final void onResults(Bundle results) {
      ArrayList<String> matches = results.getStringArrayList("results_recognition");
      ZiaQueryFragment fragment = this.fragment;
      // A null match list skips sending the query, but voice input is still stopped below.
      if (matches != null) {
         fragment.sendQuery(
            ComposeUtils.buildSuggestionParams(matches.get(0), null, null, Boolean.FALSE, null, Boolean.TRUE)
         );
         fragment.queryBox.setText("");
      }

      // Runs whether or not a query was sent, so every final result ends voice input.
      ZiaQueryFragment.stopVoiceInput(fragment);
   }

   @Override
   public final void onRmsChanged(float rmsdB) {
   }
}
