/*
 * Adapts two strings into a composable lambda that takes a composer and change flags. Case 0
 * renders the strings through a shared composable, or skips the group when the composer says no
 * work is needed. Any other case passes the same strings to the folder editor sheet's
 * validation-errors preview content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.tooling.PreviewActivity;

import com.zoho.dashboards.zdfeature.home.workspace.folder.ZDFolderEditorSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FolderEditorLambda implements Function2 {
   public final int switching_field;
   public final String firstArg;
   public final String secondArg;

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      int changed = (Integer)p2;
      switch (this.switching_field) {
         case 0: {
            int stability = PreviewActivity.$stable;
            // When the low two bits equal 2, the inputs are unchanged and the body may be skipped,
            // e.g. changed 2 gives false and changed 3 gives true.
            boolean parametersChanged = (changed & 3) != 2;
            int forceFlag = changed & 1;
            ComposerCore composerCore = (ComposerCore)composer;
            if (composerCore.shouldRun(forceFlag, parametersChanged)) {
               ComposeFunctions.invokeComposable(this.firstArg, this.secondArg, composerCore);
            } else {
               // Skipping keeps the group emitted earlier instead of running the body again.
               composerCore.skipGroup();
            }
            return Unit.INSTANCE;
         }
         default:
            return ZDFolderEditorSheetKt.validationErrorsPreviewContent$lambda$1(this.firstArg, this.secondArg, composer, changed);
      }
   }

   public FolderEditorLambda(String firstArg, String secondArg, int switching_field) {
      this.switching_field = switching_field;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
   }
}
