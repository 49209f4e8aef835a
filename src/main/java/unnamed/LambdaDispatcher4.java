/*
 * Packs several five-argument lambdas into one Function5 chosen by an integer kind. Kinds 0 and 1
 * are identical wrappers that compute change flags for a closeable, a sheet state and a callback,
 * then either render FolderEditorSheet or skip the group. Kind 2 forwards to the folder editor
 * sheet's content lambda, and any other kind starts the text menu's process-text action.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.zoho.dashboards.zdfeature.home.workspace.folder.ComposableSingletons$ZDFolderEditorSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

public final class LambdaDispatcher4 implements Function5 {
   /**
    * Fixed at construction; it selects the switch branch on every invoke call.
    */
   public final int kind;

   public LambdaDispatcher4(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
      switch (this.kind) {
         case 0: {
            Closeable2 closeable = (Closeable2)first;
            SheetState sheetState = (SheetState)second;
            Function0 callback = (Function0)third;
            Composer composer = (Composer)fourth;
            int flags = (Integer)fifth;
            // Each parameter owns a slot in flags: for the closeable, 4 means changed and 2
            // unchanged; bit 8 makes it compare by instance. These bits are filled in only when
            // the caller left the slot empty.
            if ((flags & 6) == 0) {
               flags |= ((flags & 8) == 0 ? composer.changed(closeable) : composer.changedInstance(closeable)) ? 4 : 2;
            }

            // The same scheme for the sheet state, shifted three bits: 32 changed, 16 unchanged,
            // 64 compare by instance.
            if ((flags & 48) == 0) {
               flags |= ((flags & 64) == 0 ? composer.changed(sheetState) : composer.changedInstance(sheetState)) ? 32 : 16;
            }

            // The callback is always compared by instance: 256 changed, 128 unchanged.
            if ((flags & 384) == 0) {
               flags |= composer.changedInstance(callback) ? 256 : 128;
            }

            boolean parametersChanged;
            // 1171 is 1+2+16+128+1024. Parameters count as unchanged only if bit 1 is clear and
            // bits 2, 16, 128 and 1024 are all set; for example, incoming 1024 with three
            // unchanged checks gives 1170. With incoming 0, bit 1024 stays clear, so this branch
            // is never taken.
            if ((flags & 1171) == 1170) {
               parametersChanged = false;
            } else {
               parametersChanged = true;
            }

            if (composer.shouldExecute(flags & 1, parametersChanged)) {
               // 1022 clears bit 1 and keeps bits 2 to 512 before the flags are passed on to
               // render.
               flags &= 1022;
               FolderEditorSheet.render(closeable, sheetState, callback, composer, flags);
            } else {
               // When nothing changed and execution was not forced, the composer reuses the
               // previous output of this group.
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Closeable2 closeable = (Closeable2)first;
            SheetState sheetState = (SheetState)second;
            Function0 callback = (Function0)third;
            Composer composer = (Composer)fourth;
            int flags = (Integer)fifth;
            if ((flags & 6) == 0) {
               flags |= ((flags & 8) == 0 ? composer.changed(closeable) : composer.changedInstance(closeable)) ? 4 : 2;
            }

            if ((flags & 48) == 0) {
               flags |= ((flags & 64) == 0 ? composer.changed(sheetState) : composer.changedInstance(sheetState)) ? 32 : 16;
            }

            if ((flags & 384) == 0) {
               flags |= composer.changedInstance(callback) ? 256 : 128;
            }

            boolean parametersChanged;
            if ((flags & 1171) == 1170) {
               parametersChanged = false;
            } else {
               parametersChanged = true;
            }

            if (composer.shouldExecute(flags & 1, parametersChanged)) {
               flags &= 1022;
               FolderEditorSheet.render(closeable, sheetState, callback, composer, flags);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 2:
            return ComposableSingletons$ZDFolderEditorSheetKt.folderEditorSheetContent((Long)first, (Function1)second, (Function0)third, (Composer)fourth, (Integer)fifth);
         default: {
            // The text menu's process-text action; its body stands once in ComposeUtils3.startProcessText.
            SelectionMath selection = (SelectionMath)fifth;
            ComposeUtils3.startProcessText((Context)first, (ResolveInfo)second, (Boolean)third, (CharSequence)fourth, selection.range);
            return Unit.INSTANCE;
         }
      }
   }
}
