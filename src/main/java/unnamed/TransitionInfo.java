/*
 * Groups a view, its name, captured transition values, window id, transition and animator in one
 * mutable record; every field starts as null.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;
import androidx.transition.Transition;

public final class TransitionInfo {
   public View view;
   public String name;
   public TransitionValues values;
   public WindowId windowId;
   public Transition transition;
   public Animator animator;
}
