/*
 * Handles drops of dragged content by requesting drag-and-drop permissions for the event, wrapping
 * its ClipData in a builder with source value 3, and passing the built result to
 * ContentInserter.insert. On API 31 and above a MultiHandler builds the payload; below that a
 * ClipDataBuilderLegacy gets its clip and source set field by field. The text variant first moves
 * the selection to the character offset under the drop point.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragDropHelper {
   public static boolean handleTextDrop(DragEvent event, TextView view, Activity activity) {
      activity.requestDragAndDropPermissions(event);
      int offset = view.getOffsetForPosition(event.getX(), event.getY());
      // The batch groups the selection move and the insertion; the finally block ends it even if
      // insertion throws, so begin and end stay paired.
      view.beginBatchEdit();

      try {
         // Assumes the view holds Spannable text, since Selection.setSelection needs it; any other
         // text type fails this cast.
         Spannable text = (Spannable)view.getText();
         Selection.setSelection(text, offset);
         ClipData clipData = event.getClipData();
         ShareBuilder builder;
         if (Build.VERSION.SDK_INT >= 31) {
            builder = new MultiHandler(clipData, 3);
         } else {
            ClipDataBuilderLegacy legacyBuilder = new ClipDataBuilderLegacy();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 3;
         }

         ContentInserter.insert(view, builder.build());
      } finally {
         view.endBatchEdit();
      }

      // Both handlers report the drop as consumed by returning true whenever they finish without
      // throwing.
      return true;
   }

   public static boolean handleViewDrop(DragEvent event, View view, Activity activity) {
      activity.requestDragAndDropPermissions(event);
      ClipData clipData = event.getClipData();
      ShareBuilder builder;
      if (Build.VERSION.SDK_INT >= 31) {
         builder = new MultiHandler(clipData, 3);
      } else {
         ClipDataBuilderLegacy legacyBuilder = new ClipDataBuilderLegacy();
         builder = legacyBuilder;
         legacyBuilder.clip = clipData;
         legacyBuilder.source = 3;
      }

      ContentInserter.insert(view, builder.build());
      return true;
   }
}
