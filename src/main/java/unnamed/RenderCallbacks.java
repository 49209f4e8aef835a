/*
 * Callback interface for a text-input session: start, stop, pause and reset hooks, binding a
 * TextFieldValue with IME options and handlers, layout updates, value swaps and errors.
 */
package unnamed;

import androidx.compose.ui.text.input.TextFieldValue;

public interface RenderCallbacks {
   void onStart();

   void onStop();

   void onBind(TextFieldValue value, ImeOptions imeOptions, SwitchLambda onEdit, ViewModelCallback onAction);

   void onReset();

   void onUpdate(
      TextFieldValue value,
      IntMapper mapper,
      Constraints constraints,
      Alignment2 alignment,
      Measurement2 first,
      Measurement2 second
   );

   void onSwap(TextFieldValue oldValue, TextFieldValue newValue);

   void onPause();

   void onError(Measurement2 measurement);
}
