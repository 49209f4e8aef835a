/*
 * Callbacks told when an action mode starts or finishes, and asked to create one.
 */
package unnamed;

public interface ActionModeCallbacks {
   void onSupportActionModeFinished(ToolbarHost2 mode);

   void onSupportActionModeStarted(ToolbarHost2 mode);

   ToolbarHost2 onWindowStartingSupportActionMode(ActionModeCallback callback);
}
